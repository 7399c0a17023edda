/*
 * Returns a camera's details straight from the REST client as the remote object, with no mapping
 * and no local storage.
 */
package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.features.camera.data.remote.transmitters.MtsCameraDetailsRemote

suspend fun CamerasRepositoryImpl.fetchCameraDetails(
    id: Int, cameraId: Int
): MtsCameraDetailsRemote = camerasRest.getCamera(id, cameraId)
