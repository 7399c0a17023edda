package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.core.database.camera.CameraDao
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.camera.data.mapper.toDomain
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest
import ru.dortavo.smarthome.features.camera.data.remote.tariff.toDomain
import ru.dortavo.smarthome.features.camera.data.remote.toDomain
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.CameraOnline
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.live.PowerState
import ru.dortavo.smarthome.features.camera.domain.tariff.TariffDetails
import javax.inject.Inject

// Loads cameras, camera power state and tariff details; agreement handling is delegated
// to the agreement repository.
@Suppress("TooManyFunctions")
internal class CamerasRepositoryImpl
/**
 * The AgreementRepository members, syncAgreements among them, are forwarded to the injected
 * agreementRepository.
 */
@Inject
constructor(
    private val camerasRest: CamerasRest,
    private val camerasDao: CameraDao,
    private val agreementRepository: AgreementRepository,
) : CamerasRepository,
    AgreementRepository by agreementRepository {
    // Fetches cameras once per synced agreement, one call after another, and concatenates the
    // results in agreement order. With no agreements the result is an empty list.
    override suspend fun getCameras(cached: Boolean): List<CameraOnline> =
        syncAgreements()
            .map { agreement ->
                val panelId = agreement.panelId
                camerasRest
                    .getCameras(
                        panelId = panelId,
                        cached = cached,
                    ).map { CameraOnline(it.id, it.isOnline()) }
            }.flatten()

    override suspend fun getCamera(cameraId: Int): CameraWithSettings? =
        onIO { camerasDao.get(cameraId)?.toDomain() }

    override suspend fun getCameraByPublicId(cameraPublicId: String): CameraWithSettings? =
        camerasDao.getByPublicId(cameraPublicId)?.toDomain()

    // Null when the REST call returns no power state.
    override suspend fun getBatteryCameraPowerState(cameraId: Int): PowerState? = camerasRest.getBatteryCameraPowerState(cameraId)?.toDomain()

    override suspend fun wakeUpCamera(cameraId: Int) {
        camerasRest.wakeUpCamera(cameraId)
    }

    // Never returns null: if withPanelIdHandling yields null, or the tariff response is null, this
    // throws IllegalStateException naming the camera id.
    override suspend fun getTariffDetails(cameraId: Int): TariffDetails =
        withPanelIdHandling(cameraId) { panelId ->
            onIO { camerasRest.getTariffDetails(panelId, cameraId) }
        }?.toDomain(cameraId)
            ?: throw IllegalStateException("Cannot get tariff details while panel id is null. Camera id is $cameraId")
}
