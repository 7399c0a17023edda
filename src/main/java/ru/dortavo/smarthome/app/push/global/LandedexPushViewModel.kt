/*
 * Turns incoming remote messages into a stream of Landedex push models, and handles a retry tap
 * for a camera update. The retry loads camera details, firmware status and the linked device type,
 * then opens the camera info screen only when a type could be found. Any failure while loading
 * shows a generic error.
 */
package ru.dortavo.smarthome.app.push.global

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.push.data.gf.LandedexPushModel
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages
import timber.log.Timber

class LandedexPushViewModel @Inject constructor(
    private val pushHandler: PushHandler,
    private val camerasRepository: CamerasRepository,
    private val resourcesProvider: ResourcesProvider,
    private val deviceRepository: DevicesRepository,
    getRemoteMessages: GetRemoteMessages
) : BaseViewModel() {

    /**
     * Messages that isLandedexPush rejects are dropped before parsing, so parseAsLandedex only
     * sees Landedex payloads.
     */
    val pushMessages: Flow<LandedexPushModel> = getRemoteMessages()
        .filter { pushHandler.isLandedexPush(it.data) }
        .map { pushHandler.parseAsLandedex(it.data) }

    fun onRetryCameraUpdateClicked(cameraId: Int, publicId: String) {
        // The three repository calls run one after another, and an exception from any of them
        // skips onSuccess and goes to onFailure. Details and firmware are looked up by cameraId,
        // while the device lookup uses publicId.
        launchSuspendCatching(
            action = {
                val details = camerasRepository.getCameraDetails(cameraId)
                val firmwareUpdate = camerasRepository.checkFirmware(cameraId).firmwareUpdate
                val relations = deviceRepository.getCameraDeviceByPublicId(publicId)
                val cameraType = relations?.let {
                    // The type stays null when no device matches publicId, because the let block
                    // then never runs.
                    CameraType.getCameraTypeByDevice(it.type)
                }

                return@launchSuspendCatching Triple(details, firmwareUpdate, cameraType)
            },
            onSuccess = { (details, firmwareUpdate, type) ->
                when {
                    // A null type is only logged, so the user sees neither navigation nor an error
                    // message.
                    type != null -> {
                        // Missing name, model, serial number or firmware version are passed as
                        // empty strings, so the screen arguments never receive null text fields.
                        val cameraInfo = CameraScreens.CameraInfo.Args(
                            details.id,
                            details.name ?: "",
                            details.model ?: "",
                            details.serialNumber ?: "",
                            details.firmwareVersion ?: "",
                            firmwareUpdate,
                            type,
                            null,
                            true,
                            false
                        )
                        router.replaceIfTop(CameraScreens.CameraInfo(cameraInfo))
                    }
                    else -> Timber.d("Navigation is no possible deviceType is null!")
                }
            },
            onFailure = { _ -> showError(resourcesProvider) },
        )
    }
}
