/*
 * Groups the numeric codes 4400 through 4403 as add-camera errors.
 */
package ru.dortavo.smarthome.features.camera.data.remote

internal object CameraRemoteErrorsCode {
    val addCameraErrors = listOf(4400, 4401, 4402, 4403)
}
