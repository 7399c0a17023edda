/*
 * Loads a camera's settings over REST and converts them with toLocal into CameraSettingsLocal;
 * this function writes nothing to the DAO.
 */
package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.core.database.camera.CameraSettingsLocal
import ru.dortavo.smarthome.features.camera.data.mapper.toLocal

suspend fun CamerasRepositoryImpl.fetchCameraSettings(id: Int, cameraId: Int): CameraSettingsLocal =
    camerasRest.getCameraSettings(id, cameraId).toLocal()
