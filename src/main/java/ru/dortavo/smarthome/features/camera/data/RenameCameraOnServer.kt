/*
 * Renames a camera on the server under the given panel id, then applies the same name to the
 * locally held camera.
 */
package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.features.camera.data.remote.transmitters.CameraNameRequest

internal suspend fun CamerasRepositoryImpl.renameCameraOnServer(id: Int, cameraId: Int, newName: String) {
    camerasRest.renameCamera(
        panelId = id,
        cameraId = cameraId,
        body = CameraNameRequest(
            newName = newName,
        ),
    )
    // Reached only if the server call returns without throwing.
    update(cameraId) { camera -> camera.copy(name = newName) }
}
