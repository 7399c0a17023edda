/*
 * Saves a camera's motion detection region string on the server, then stores the same string in
 * the locally held camera's settings.
 */
package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.features.camera.data.remote.transmitters.NewMotionDetectionRegionRequest

internal suspend fun CamerasRepositoryImpl.saveAreaDetectionOnServer(
    id: Int,
    cameraId: Int,
    motionDetectionRegion: String
) {
    camerasRest.saveAreaDetection(
        panelId = id,
        cameraId = cameraId,
        body = NewMotionDetectionRegionRequest(
            newRegion = motionDetectionRegion,
        )
    )
    // Reached only after the server call returns without throwing; all other settings fields are
    // kept by the nested copy.
    update(cameraId) { camera ->
        camera.copy(
            settings = camera.settings.copy(
                motionDetectionRegion = motionDetectionRegion,
            ),
        )
    }
}
