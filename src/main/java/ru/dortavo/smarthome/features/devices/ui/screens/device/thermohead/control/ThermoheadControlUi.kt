/*
 * Turns a device and its properties into the flat state that the thermohead control screen
 * renders. It also compares that state with the previously shown mode and antifreeze flag to
 * decide which changes should animate. The extension function reads the property list, and the
 * data class adds derived flags for availability and lock state.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getDouble
import ru.dortavo.smarthome.features.devices.domain.getInt
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

data class ThermoheadControlUi(
    val id: String,
    val isOnline: Boolean,
    val isUnavailable: Boolean,
    val isThermoheadOn: Boolean,
    val mode: String,
    val heatingTemperature: Double?,
    val battery: Int?,
    val lockState: String,
    val isAntifreezeMode: Boolean,
    val isNeedAnimateState: Boolean,
    val isNeedAnimateMode: Boolean
) {
    val isOnlineAndAvailable: Boolean
        get() = isOnline && !isUnavailable

    /**
     * Compares against lowercase literals. Any other value, including the empty string used when
     * the property is missing, counts as unavailable.
     */
    val isLockStateUnavailable: Boolean
        get() = lockState != "LOCKED".lowercase() && lockState != "UNLOCKED".lowercase()
}

fun DeviceWithRelations.toThermoheadControlUi(
    currentState: String?,
    currentAntifreezeMode: Boolean?,
    isAntifreezeFeatureEnabled: Boolean
): ThermoheadControlUi {
    val mode = properties.getString(PropertyNames.HEATING_MODE.key) ?: ""
    // Only the lowercase heating mode counts as on. A missing mode becomes empty and reads as off.
    val isThermoheadOn = mode == "HEATING".lowercase()
    // When the feature flag is off, the stored property is ignored and antifreeze stays false.
    val antifreezeMode = if (isAntifreezeFeatureEnabled) {
        properties.getBoolean(PropertyNames.ANTIFREEZE_MODE.key) ?: false
    } else false

    // A null previous value means nothing was shown yet, so nothing animates. For example, a
    // previous state of "off" with a new mode of "heating" sets isNeedAnimateState.
    return ThermoheadControlUi(
        id = id,
        isOnline = isOnline,
        isUnavailable = isUnavailable,
        isThermoheadOn = isThermoheadOn,
        mode = mode,
        heatingTemperature = properties.getDouble(PropertyNames.SET_HEATING_TEMPERATURE.key),
        battery = properties.getInt(PropertyNames.BATTERY.key),
        lockState = properties.getString(PropertyNames.LOCK_STATE.key) ?: "",
        isAntifreezeMode = antifreezeMode,
        isNeedAnimateState = currentState != null && currentState != mode,
        isNeedAnimateMode = currentAntifreezeMode != null && currentAntifreezeMode != antifreezeMode
    )
}
