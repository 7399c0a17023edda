package ru.dortavo.smarthome.features.camera.data

// Removes the camera on the server first, then drops its local copy.
suspend fun CamerasRepositoryImpl.deleteCamera(id: Int, cameraId: Int) {
    // If this call throws, the local delete is skipped and the row stays.
    camerasRest.removeCamera(id, cameraId)
    camerasDao.delete(cameraId)
}
