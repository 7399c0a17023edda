/*
 * Has two view states for the no-location-device screen: content with step numbers, or an error
 * that carries no data.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice

sealed interface NoLocationDeviceUi {

    data class Content(
        val image: String?,
        val text: String,
        val step: Int,
        val totalSteps: Int
    ) : NoLocationDeviceUi

    object Error : NoLocationDeviceUi
}
