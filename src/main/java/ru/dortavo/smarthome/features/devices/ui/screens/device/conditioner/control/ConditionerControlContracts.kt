/*
 * Groups the wind speed, flow mode and mode contracts used by the conditioner control screen so
 * they can be passed around together.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control

import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerFlowMode.ConditionerFlowModeContract
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerMode.ConditionerModeContract
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerWindSpeed.ConditionerWindSpeedContract

internal data class ConditionerControlContracts(
    val windSpeed: ConditionerWindSpeedContract,
    val flowMode: ConditionerFlowModeContract,
    val mode: ConditionerModeContract,
) {
    /**
     * Builds all three contracts from one device id, so each of them is bound to the same device.
     */
    constructor(deviceId: String) : this(
        windSpeed = ConditionerWindSpeedContract(deviceId),
        flowMode = ConditionerFlowModeContract(deviceId),
        mode = ConditionerModeContract(deviceId),
    )
}
