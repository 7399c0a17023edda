/*
 * Turns the lamp-on-motion-detection option of one camera on or off on the server and returns the
 * raw Retrofit response without touching local camera state.
 */
package ru.dortavo.smarthome.features.camera.data

import retrofit2.Response
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.SingleBooleanValueRequest

internal suspend fun CamerasRepositoryImpl.switchLampOnMotionDetectionOnServer(
    id: Int,
    cameraId: Int,
    isEnabled: Boolean,
): Response<Unit> {
    return camerasRest.switchLampOnMotionDetection(
        panelId = id,
        cameraId = cameraId,
        body = SingleBooleanValueRequest(
            value = isEnabled,
        ),
    )
}
