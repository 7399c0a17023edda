package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.CameraNotifications
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.WifiNetworkInfo

class CamerasRepositoryImpl : CamerasRepository, AgreementRepository {

    /**
     * A null result from withPanelIdHandling ends in a NullPointerException naming the camera id,
     * so callers never receive null settings.
     */
    override suspend fun getCameraNotificationSettings(cameraId: Int): CameraNotifications {
        return withPanelIdHandling(cameraId) { panelId ->
            onIO {
                fetchCameraNotificationSettings(panelId = panelId, cameraId = cameraId)
            }
        } ?: throw NullPointerException("Camera notification settings can not be provided if panel id is null. Camera id is $cameraId")
    }

    override suspend fun getWiFiAround(cameraId: Int): List<WifiNetworkInfo> {
        return withPanelIdHandling(cameraId) { panelId ->
            onIO {
                fetchWifiAround(panelId = panelId, cameraId = cameraId)
            }
        } ?: throw NullPointerException("Cannot get WiFi list if panel id is null. Camera id is $cameraId")
    }

    /**
     * The remote flip goes first, and isFlipped is stored locally only when that call returns a
     * non-null result. If the call throws, the stored value stays unchanged. A null result skips
     * the update and throws.
     */
    override suspend fun flipPicture(cameraId: Int, flipCamera: Boolean) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO {
                sendFlipPicture(panelId = panelId, cameraId = cameraId, flip = flipCamera)
            }
        }?.also {
            // Keep the locally stored settings in sync with the camera
            update(cameraId) { oldCameraLocal ->
                oldCameraLocal.copy(settings = oldCameraLocal.settings.copy(isFlipped = flipCamera))
            }
        } ?: throw NullPointerException("Cannot flip picture if panel id is null. Camera id is $cameraId")
    }

    /**
     * Same order as flipPicture: isSoundRecordEnabled is stored locally only after sendRecordSound
     * yields a non-null result.
     */
    override suspend fun recordSound(cameraId: Int, recordSound: Boolean) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO {
                sendRecordSound(panelId = panelId, cameraId = cameraId, enable = recordSound)
            }
        }?.also {
            // Keep the locally stored settings in sync with the camera
            update(cameraId) { oldCameraLocal ->
                oldCameraLocal.copy(settings = oldCameraLocal.settings.copy(isSoundRecordEnabled = recordSound))
            }
        } ?: throw NullPointerException("Cannot switch sound record if panel id is null. Camera id is $cameraId")
    }
}
