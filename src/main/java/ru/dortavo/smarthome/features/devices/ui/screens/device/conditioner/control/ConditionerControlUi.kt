/*
 * Holds what the conditioner control screen renders: device status, current settings, and flags
 * that pick which state, mode, slider and controls animations to play.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control

import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumChangeControlsAnimation
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumChangeSliderAnimation

/**
 * mode and speed are kept as raw property strings.
 */
data class ConditionerControlUi(
    val id: String,
    val isOnline: Boolean,
    val isFirmwareUpdating: Boolean,
    val state: Boolean,
    val temperature: Int,
    val mode: String,
    val speed: String,
    val blinds: Boolean,
    val isNeedAnimateState: Boolean,
    val isNeedAnimateMode: Boolean,
    val changeSliderAnimation: EnumChangeSliderAnimation,
    val changeControlsAnimation: EnumChangeControlsAnimation,
)
