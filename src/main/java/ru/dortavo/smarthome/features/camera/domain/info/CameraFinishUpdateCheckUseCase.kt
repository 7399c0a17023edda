package ru.dortavo.smarthome.features.camera.domain.info

import javax.inject.Inject

import ru.dortavo.smarthome.features.camera.domain.CameraFirmwareState
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.devices.domain.usecase.DeviceFirmwareUpdateListenerUseCase
import ru.dortavo.smarthome.features.push.data.gf.PushType
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages

class CameraFinishUpdateCheckUseCase @Inject constructor(
    private val getRemoteMessages: GetRemoteMessages,
    private val teaserPushHandler: PushHandler,
    private val deviceFirmwareUpdateListenerUseCase: DeviceFirmwareUpdateListenerUseCase,
) {
    suspend fun checkForCameraUpdate(
        cameraType: CameraType,
        deviceId: String?,
        cameraId: Int?,
        updateListener: (CameraFirmwareState) -> Unit
    ) {
        // Cameras passing isMtsAiOrZentarixCamera are tracked by deviceId, and all other types by a
        // push matching cameraId. Only the id for the chosen branch has to be non-null. If it is
        // null, requireNotNull throws IllegalArgumentException.
        if (CameraType.isMtsAiOrZentarixCamera(cameraType)) {
            requireNotNull(deviceId)
            deviceFirmwareUpdateListenerUseCase.invoke(deviceId, updateListener)
        } else {
            listenForLandedexPush(
                requireNotNull(cameraId),
                updateListener
            )
        }
    }

    // Collects push messages indefinitely, reporting when this camera's firmware update succeeds.
    private suspend fun listenForLandedexPush(
        cameraId: Int,
        onUpdateFinish: (CameraFirmwareState) -> Unit
    ) {
        getRemoteMessages().collect { remoteMessage ->
            val gfPushModel = teaserPushHandler.parseAsLandedex(remoteMessage.data)
            // Pushes of other types or for other cameras are skipped. Collection continues after a
            // match, so onUpdateFinish can fire again until the flow ends or the coroutine is
            // cancelled.
            if (gfPushModel.type == PushType.CAMERA_FIRMWARE_UPDATE_SUCCESS && gfPushModel.cameraId == cameraId) {
                onUpdateFinish(CameraFirmwareState.Updated(null))
            }
        }
    }
}
