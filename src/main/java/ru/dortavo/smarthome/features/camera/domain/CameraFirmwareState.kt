/*
 * Models a camera's firmware status: an update is available, an update is running, or the firmware
 * is current.
 */
package ru.dortavo.smarthome.features.camera.domain

sealed interface CameraFirmwareState {

    data class UpdateAvailable(
        val newVersion: String
    ) : CameraFirmwareState

    data object Updating : CameraFirmwareState

    data class Updated(
        val currentVersion: String?
    ) : CameraFirmwareState
}
