/*
 * Asks the server to turn audio on arming on or off for one camera, returning the raw response for
 * the caller to inspect.
 */
package ru.dortavo.smarthome.features.camera.data

import retrofit2.Response
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.DesiredStatusRequest

internal suspend fun CamerasRepositoryImpl.switchAudioOnArmingOnServer(
    id: Int,
    cameraId: Int,
    isEnabled: Boolean,
): Response<Unit> {
    return camerasRest.switchAudioOnArming(
        panelId = id,
        cameraId = cameraId,
        body = DesiredStatusRequest(
            desiredStatus = isEnabled,
        ),
    )
}
