package ru.dortavo.smarthome.features.camera.data

import javax.inject.Inject
import ru.dortavo.smarthome.core.database.camera.CameraDao
import ru.dortavo.smarthome.core.database.camera.CameraLocal
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.camera.data.mapper.toDomain
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.AddCameraQrRemoteRequest
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.ReconnectCameraQrRemoteRequest
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.CameraQrInfo
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class CamerasRepositoryImpl @Inject constructor(
    private val camerasRest: CamerasRest,
    private val camerasDao: CameraDao,
) : CamerasRepository, AgreementRepository {

    override suspend fun switchPowerMode(cameraId: Int, powerMode: String) {
        // Unlike requirePanelId, a null result here surfaces as NullPointerException, so callers
        // expecting IllegalArgumentException from the other panel operations will not catch it.
        withPanelIdHandling(cameraId) { panelId ->
            onIO {
                camerasRest.switchPowerMode(panelId, cameraId, powerMode)
            }
        } ?: throw NullPointerException("Cannot switch power mode on camera offline if panel id is null. Camera id is $cameraId")
    }

    override suspend fun renameCamera(cameraId: Int, newName: String) {
        // A missing panel id fails with the default "panelId was null." message.
        requirePanelId(cameraId) { panelId ->
            onIO {
                camerasRest.renameCamera(panelId, cameraId, newName)
            }
        }
    }

    override suspend fun removeCamera(cameraId: Int) {
        requirePanelId(
            cameraId,
            lazyMessage = { "Cannot remove camera if panel id is null. Camera id is $cameraId" }
        ) { panelId ->
            onIO {
                camerasRest.removeCamera(panelId, cameraId)
            }
        }
    }

    override suspend fun createCamera(ssid: String, password: String, timeZone: String): CameraQrInfo =
        onIO {
            camerasRest.createCamera(
                AddCameraQrRemoteRequest(
                    ssid = ssid,
                    password = password,
                    timeZone = timeZone,
                )
            ).toDomain()
        }

    override suspend fun reconnectCamera(
        cameraId: Int,
        ssid: String,
        password: String,
    ): CameraQrInfo {
        return onIO {
            camerasRest.reconnectCamera(
                ReconnectCameraQrRemoteRequest(
                    cameraId = cameraId,
                    ssid = ssid,
                    password = password,
                )
            ).toDomain()
        }
    }

    override suspend fun playAudio(cameraId: Int, bytes: ByteArray) {
        camerasRest.playAudio(
            cameraId = cameraId,
            file = MultipartBody.Part.create(bytes.toRequestBody())
        )
    }

    // Stores the transformed camera only when it exists and the transformation changed it.
    private suspend fun update(id: Int, function: (CameraLocal) -> CameraLocal) {
        onIO {
            // These returns leave only the onIO block, so update finishes normally when the camera
            // is absent or unchanged.
            val camera = camerasDao.get(id) ?: return@onIO null
            // The unchanged check relies on CameraLocal's equals, so an identical result causes no
            // write.
            val new = function(camera).takeIf { it != camera } ?: return@onIO null
            camerasDao.insert(new)
        }
    }

    private suspend fun <T : Any> requirePanelId(
        cameraId: Int,
        lazyMessage: () -> Any = { "panelId was null." },
        action: suspend (panelId: Int) -> T,
    ): T {
        // A null from withPanelIdHandling fails here with IllegalArgumentException carrying
        // lazyMessage. Because T is bound to Any, the action's own result can never be that null.
        return requireNotNull(withPanelIdHandling(cameraId, action), lazyMessage)
    }
}
