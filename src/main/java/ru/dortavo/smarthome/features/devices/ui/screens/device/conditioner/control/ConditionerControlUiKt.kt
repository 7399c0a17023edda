/*
 * Maps a device and its properties into ConditionerControlUi. It compares the new state and mode
 * with the values currently shown to decide which transitions to animate. The caller passes the
 * previous state and mode, and null means nothing was shown yet.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control

import ru.dortavo.smarthome.core.utils.lang.toBoolean
import ru.dortavo.smarthome.core.utils.lang.toIntOrNull
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumChangeControlsAnimation
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumChangeSliderAnimation
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerMode

internal fun DeviceWithRelations.toConditionerControlUi(
    currentState: Boolean?,
    currentMode: String?,
): ConditionerControlUi {
    // Indexes properties by name; if a name repeats, associate keeps the last value.
    val properties = properties.associate { property -> property.name to property.value }
    val newState = properties[PropertyNames.STATE.key].toBoolean()
    val newMode = properties[PropertyNames.CONDITIONER_MODE.key].toString()
    // Unlike the mode check, a null currentState differs from any new state, so the first mapping
    // still animates the state.
    val isNeedAnimateState = currentState != newState
    // A null currentMode means there is no previous mode, so no mode animation is played.
    val isNeedAnimateMode = currentMode != null && currentMode != newMode
    // The animation direction depends on whether the new or the previous mode is a special one
    val changeSliderAnimation = when {
        EnumConditionerMode.isWindMode(newMode) -> EnumChangeSliderAnimation.TO_WIND_MODE

        // Reached only when the new mode is not a wind mode; a null previous mode is checked as an
        // empty string.
        EnumConditionerMode.isWindMode(currentMode.orEmpty()) -> EnumChangeSliderAnimation.FROM_WIND_MODE

        else -> EnumChangeSliderAnimation.CHANGE_MODE
    }
    val changeControlsAnimation = when {
        EnumConditionerMode.isModeWithoutPower(newMode) -> EnumChangeControlsAnimation.TO_MODE_WITHOUT_POWER

        EnumConditionerMode.isModeWithoutPower(currentMode.orEmpty()) -> EnumChangeControlsAnimation.FROM_MODE_WITHOUT_POWER

        else -> EnumChangeControlsAnimation.CHANGE_MODE
    }

    return ConditionerControlUi(
        id = id,
        isOnline = isOnline,
        isFirmwareUpdating = properties[PropertyNames.IS_FIRMWARE_UPDATING.key].toBoolean(),
        state = newState,
        temperature = properties[PropertyNames.SET_AIR_TEMPERATURE.key].toIntOrNull() ?: 0,
        mode = newMode,
        speed = properties[PropertyNames.WIND_SPEED.key].toString(),
        blinds = properties[PropertyNames.FLOW_MODE.key].toBoolean(),
        isNeedAnimateState = isNeedAnimateState,
        isNeedAnimateMode = isNeedAnimateMode,
        changeSliderAnimation = changeSliderAnimation,
        changeControlsAnimation = changeControlsAnimation,
    )
}
