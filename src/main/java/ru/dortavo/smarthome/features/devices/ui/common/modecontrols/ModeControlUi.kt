/*
 * Holds what one mode control slot shows and what tapping it runs.
 */
package ru.dortavo.smarthome.features.devices.ui.common.modecontrols

data class ModeControlUi(
    val icon: Int,
    val description: Int,
    val onClick: () -> Unit,
)
