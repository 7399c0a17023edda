/*
 * Sealed set of four camera events; only the firmware-update dialog event carries a value, a
 * name-and-location string.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

sealed class MtsCameraEvent {

    data object ShowChargeCameraDialog : MtsCameraEvent()

    data class ShowFirmwareUpdateDialog(val cameraNameAndLocation: String) : MtsCameraEvent()

    data object OpenAppSettings : MtsCameraEvent()

    data object DismissCards : MtsCameraEvent()
}
