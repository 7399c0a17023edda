/*
 * Holds what the kettle screen renders: switch state, tea mode text and its string resource, and
 * online status.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.kettle

import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

data class KettleControlUi(
    val device: DeviceWithRelations,
    val isOnline: Boolean,
    val deviceStateSwitch: DeviceStateSwitch.State,
    val teaMode: String,
    val teaModeRes: Int,
)
