/*
 * Sends a camera's audio sensitivity level to the server and returns the raw Retrofit response;
 * local camera state is not changed.
 */
package ru.dortavo.smarthome.features.camera.data

import retrofit2.Response
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.NewLevelRequest

internal suspend fun CamerasRepositoryImpl.setAudioSensitivityOnServer(
    id: Int,
    cameraId: Int,
    sensitivity: Int,
): Response<Unit> {
    // Retrofit reports error statuses inside the Response instead of throwing, so the caller must
    // check it.
    return camerasRest.setAudioSensitivity(
        panelId = id,
        cameraId = cameraId,
        body = NewLevelRequest(
            newLevel = sensitivity,
        ),
    )
}
