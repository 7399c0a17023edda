/*
 * Joins a camera name and a room name with a bullet separator, putting the camera name first by
 * default. A null or blank camera name gives an empty string, and a null or blank room leaves the
 * camera name alone.
 */
package ru.dortavo.smarthome.features.camera.utils

const val CAMERA_NAME_SEPARATOR = " • "

fun formatCameraAndRoomName(cameraName: String?, roomName: String?, startsWithCameraName: Boolean = true) = buildString {
    if (cameraName.isNullOrBlank()) return@buildString

    if (startsWithCameraName) {
        append(cameraName)
        if (!roomName.isNullOrBlank()) {
            append(CAMERA_NAME_SEPARATOR)
            append(roomName)
        }
    } else {
        if (!roomName.isNullOrBlank()) {
            append(roomName)
            append(CAMERA_NAME_SEPARATOR)
        }
        append(cameraName)
    }
}
