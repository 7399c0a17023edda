/*
 * Bundles radio items with back, button-mode, button-enabled and animation flags for one screen.
 */
package ru.dortavo.smarthome.features.devices.ui.common

data class RadioGroupUi(
    val items: List<RadioItemUi>,
    val canGoBack: Boolean,
    val isButtonNext: Boolean,
    val isButtonEnabled: Boolean,
    val isNeedAnimation: Boolean
)
