package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.camera.data.mapper.toDomain
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.AddCameraRequest
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.AgreementRequest
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.CommitAgreementRequest
import ru.dortavo.smarthome.features.camera.data.remote.wifi.CameraWifiRequest
import ru.dortavo.smarthome.features.camera.domain.AddCameraResult
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.CreateCameraProgress

class CamerasRepositoryImpl(
    private val camerasRest: CamerasRest
) : CamerasRepository, AgreementRepository {

    override suspend fun checkCreateCameraProgress(requestId: String): CreateCameraProgress = onIO {
        camerasRest.checkCreateCameraProgress(requestId).toDomain()
    }

    override suspend fun addCameraToAgreement(panelId: Int, manufacturerId: String): AddCameraResult = onIO {
        // Only ResponseError is mapped to a result; other failures propagate, and unknown codes
        // are rethrown by mapCameraAddError.
        try {
            camerasRest.addCameraToAgreement(
                AddCameraRequest(
                    panelId,
                    manufacturerId
                )
            )
            // Any response that does not throw counts as success; the body is ignored.
            AddCameraResult.SUCCESS
        } catch (ex: SmartHomeExceptions.ResponseError) {
            mapCameraAddError(ex)
        }
    }

    /**
     * A null videoMonitoringId is sent as is.
     */
    override suspend fun createNewAgreement(phone: String, videoMonitoringId: Int?): String = onIO {
        camerasRest.createAgreement(
            AgreementRequest(
                videMonitoreId = videoMonitoringId,
                clientInfo = AgreementRequest.ClientInfo(phone = phone)
            )
        )
    }

    override suspend fun commitNewAgreement(requestId: String, manufacturerId: String): AddCameraResult = onIO {
        try {
            camerasRest.commitAgreement(requestId, CommitAgreementRequest(manufacturerId = manufacturerId))
            AddCameraResult.SUCCESS
        } catch (ex: SmartHomeExceptions.ResponseError) {
            mapCameraAddError(ex)
        }
    }

    override suspend fun updateTimezone(cameraId: Int, timeZoneIANACode: String) {
        // A null result is treated as a missing panel id and raises IllegalStateException before
        // any local update.
        withPanelIdHandling(cameraId) { panelId ->
            onIO {
                camerasRest.updateCameraTimezone(
                    UpdateCameraTimezoneRequest(timeZoneIANACode),
                    panelId,
                    cameraId
                )
            }
        } ?: throw IllegalStateException("Cannot set cameras timezone while panel id is null. Camera id is $cameraId")
        // The cached camera is changed only after the server call returns and a panel id was
        // found, so a failed request leaves local settings untouched.
        update(cameraId) { it.copy(settings = it.settings.copy(timeZone = timeZoneIANACode)) }
    }

    // Maps the server's camera-add error codes; any other error is rethrown
    private fun mapCameraAddError(ex: SmartHomeExceptions.ResponseError): AddCameraResult = when (ex.code) {
        // Both codes report the same outcome, a camera already bound to another agreement.
        4400,
        4403 -> {
            AddCameraResult.PINNED_TO_ANOTHER_AGREEMENT_ERROR
        }

        4401 ->
            AddCameraResult.NON_CONVERGENT_ADD_ERROR

        4402 ->
            AddCameraResult.CONVERGENT_ADD_ERROR

        else -> throw ex
    }

    override suspend fun switchToOtherWifi(ssid: String, password: String, cameraId: Int) {
        requirePanelId(cameraId) { panelId ->
            camerasRest.switchToOtherWifi(CameraWifiRequest(ssid, password), panelId, cameraId)
        }
    }

}
