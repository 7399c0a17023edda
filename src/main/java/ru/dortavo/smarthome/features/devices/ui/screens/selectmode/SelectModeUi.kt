/*
 * Immutable state for the mode-selection screen, grouping toolbar texts, switcher items with a
 * line limit and selected id, and an initial flag.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.selectmode

import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem

data class SelectModeUi(
    val toolbar: ToolbarUi,
    val content: ModeList,
    val isInitial: Boolean,
) {
    data class ToolbarUi(
        val title: String,
        val subtitle: String,
    )

    data class ModeList(
        val maxLines: Int,
        val items: List<AnimatedVerticalSwitcherItem>,
        val selectedItemId: Int,
    )
}
