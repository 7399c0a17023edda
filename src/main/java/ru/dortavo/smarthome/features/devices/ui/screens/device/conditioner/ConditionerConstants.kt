/*
 * Holds two integer device-type codes as compile-time constants.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner

object ConditionerConstants {
    const val SMART_REMOTE_TYPE = 1110056
    const val TUYA_CONDITIONER_TYPE = 1110046
}
