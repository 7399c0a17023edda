/*
 * Models the binding commands as a sealed hierarchy in which every case carries a partnerId;
 * Authorize also carries the code and location, while the two sync cases carry nothing more.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind

sealed class BindCommands(open val partnerId: String) {
    data class Authorize(
        override val partnerId: String,
        val code: String,
        val locationId: String
    ) : BindCommands(partnerId)

    data class SyncDevicesCommand(override val partnerId: String) : BindCommands(
        partnerId
    )

    data class SyncLinkedPartners(override val partnerId: String) : BindCommands(
        partnerId
    )
}
