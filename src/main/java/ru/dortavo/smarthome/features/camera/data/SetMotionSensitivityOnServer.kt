/*
 * Sends a camera's motion sensitivity level to the server; unlike renaming, it updates no local
 * camera copy and returns nothing.
 */
package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.features.camera.data.remote.transmitters.NewLevelRequest

internal suspend fun CamerasRepositoryImpl.setMotionSensitivityOnServer(
    id: Int,
    cameraId: Int,
    sensitivity: Int
) {
    camerasRest.setMotionSensitivity(
        panelId = id,
        cameraId = cameraId,
        body = NewLevelRequest(sensitivity),
    )
}
