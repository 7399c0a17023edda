package ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress

/**
 * A snapshot taken at click time; isChecked is already flipped when shouldToggleOnClick is set.
 */
data class SwitchState(
    val isInProgress: Boolean,
    val isEnabled: Boolean,
    val isChecked: Boolean
)
