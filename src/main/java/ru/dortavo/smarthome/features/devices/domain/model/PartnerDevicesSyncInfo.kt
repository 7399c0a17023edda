/*
 * Immutable result pairing a list of connected device ids with a list of unsupported model
 * strings.
 */
package ru.dortavo.smarthome.features.devices.domain.model

data class PartnerDevicesSyncInfo(
    val connectedDeviceId: List<String>,
    val unsupportedModels: List<String>,
)
