/*
 * Returns a camera's notification settings as the remote object from the REST client, unmapped and
 * not cached locally.
 */
package ru.dortavo.smarthome.features.camera.data

import ru.dortavo.smarthome.features.camera.data.remote.transmitters.MtsCameraNotificationsRemote

suspend fun CamerasRepositoryImpl.fetchCameraNotificationSettings(
    id: Int, cameraId: Int
): MtsCameraNotificationsRemote = camerasRest.getCameraNotifications(id, cameraId)
