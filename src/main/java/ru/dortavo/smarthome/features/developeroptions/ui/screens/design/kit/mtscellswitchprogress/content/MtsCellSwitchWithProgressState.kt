/*
 * Immutable snapshot of one switch cell with progress; the defaults give an empty, unchecked and
 * enabled cell without icon or tip.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content

import androidx.annotation.DrawableRes

data class MtsCellSwitchWithProgressState(
    val title: String = "",
    val subtitle: String = "",
    @DrawableRes val icon: Int? = null,
    val tip: String? = null,
    val isInProgress: Boolean = false,
    val isChecked: Boolean = false,
    val isEnabled: Boolean = true
)
