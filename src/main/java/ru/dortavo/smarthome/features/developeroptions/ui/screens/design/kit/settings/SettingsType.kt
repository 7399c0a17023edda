/*
 * Describes the rows of a settings list as immutable models and turns each one into a Groupie item
 * through toUi. Every item class compares position in isSameAs, so position serves as a row's
 * identity across list updates.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings

import com.xwray.groupie.Group

sealed class SettingsType(
    open val position: Int
) {

    /**
     * Callers pass both callbacks, but each subtype forwards only the one its item uses: switch
     * and text rows report edits through onChanged, and variant rows report through onClicked.
     */
    abstract fun toUi(
        onChanged: (SettingsType) -> Unit,
        onClicked: (SettingsType) -> Unit,
    ): Group

    data class SwitchSettings(
        override val position: Int,
        val label: String,
        val isChecked: Boolean,
    ) : SettingsType(position) {
        override fun toUi(
            onChanged: (SettingsType) -> Unit,
            onClicked: (SettingsType) -> Unit,
        ): SwitchSettingsUi = SwitchSettingsUi(this, onChanged = onChanged)
    }

    data class TextSettings(
        override val position: Int,
        val text: String,
        val topLabel: String,
        val isNumeric: Boolean = false
    ) : SettingsType(position) {
        override fun toUi(
            onChanged: (SettingsType) -> Unit,
            onClicked: (SettingsType) -> Unit,
        ): TextSettingsUi = TextSettingsUi(this, onChanged = onChanged, isNumericInput = this.isNumeric)
    }

    data class TextVariantSettings(
        override val position: Int,
        val title: String,
        val selected: String?,
        val variants: List<String>
    ) : SettingsType(position) {
        override fun toUi(
            onChanged: (SettingsType) -> Unit,
            onClicked: (SettingsType) -> Unit,
        ): TextVariantSettingsUi = TextVariantSettingsUi(this, onClicked)
    }
}
