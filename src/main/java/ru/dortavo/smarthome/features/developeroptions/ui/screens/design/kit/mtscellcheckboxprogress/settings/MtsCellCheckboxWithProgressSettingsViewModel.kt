/*
 * Turns the checkbox-progress state into four settings rows and back: two text fields and two
 * switches. It then pushes each edited state into the shared content holder, so anything
 * collecting the holder's content sees the edit. The base view model decides when the overridden
 * methods run. The position constants are the only link between the rows built in toSettingsHolder
 * and the values read in toState.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.settings

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content.MtsCellCheckboxProgressContentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content.MtsCellCheckboxProgressState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsViewModel
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.SettingsType

/**
 * ViewModel для настроек MtsCellCheckboxProgress, наследуемый от BaseUiKitSettingsViewModel
 */
internal class MtsCellCheckboxWithProgressSettingsViewModel @Inject constructor(
    resourcesProvider: ResourcesProvider,
    private val contentHolder: MtsCellCheckboxProgressContentHolder,
) : BaseUiKitSettingsViewModel<MtsCellCheckboxProgressState>(), ResourcesProvider by resourcesProvider {

    /**
     * Uses the same defaults the content holder starts with, so the settings and the holder begin
     * in agreement.
     */
    override fun initialState(): MtsCellCheckboxProgressState {
        return MtsCellCheckboxProgressState()
    }

    /**
     * Reads each value by the position it was written under in toSettingsHolder. For example, the
     * switch at position 2 becomes isInProgress and the one at 3 becomes isChecked.
     */
    override fun toState(settingsHolder: SettingsHolder): MtsCellCheckboxProgressState {
        return MtsCellCheckboxProgressState(
            title = settingsHolder.textState(POSITION_TITLE),
            subtitle = settingsHolder.textState(POSITION_SUBTITLE),
            isInProgress = settingsHolder.switchState(POSITION_IS_IN_PROGRESS),
            isChecked = settingsHolder.switchState(POSITION_IS_CHECKED),
        )
    }

    /**
     * Row labels come from string resources through the delegated ResourcesProvider, and the list
     * order follows positions 0 to 3.
     */
    override fun toSettingsHolder(state: MtsCellCheckboxProgressState): SettingsHolder {
        return SettingsHolder(
            settings = listOf(
                SettingsType.TextSettings(
                    position = POSITION_TITLE,
                    text = state.title,
                    topLabel = getString(R.string.demo_app_ui_kit_mts_cell_switch_with_progress_title),
                ),
                SettingsType.TextSettings(
                    position = POSITION_SUBTITLE,
                    text = state.subtitle,
                    topLabel = getString(R.string.demo_app_ui_kit_mts_cell_switch_with_progress_subtitle),
                ),
                SettingsType.SwitchSettings(
                    position = POSITION_IS_IN_PROGRESS,
                    label = getString(R.string.demo_app_ui_kit_mts_cell_switch_with_progress_loading),
                    isChecked = state.isInProgress,
                ),
                SettingsType.SwitchSettings(
                    position = POSITION_IS_CHECKED,
                    label = getString(R.string.demo_app_ui_kit_mts_cell_switch_with_progress_checked),
                    isChecked = state.isChecked,
                ),
            ),
        )
    }

    override fun onStateUpdated(state: MtsCellCheckboxProgressState) {
        // Replaces the holder's content with the new state as a whole and ignores the previous
        // value.
        contentHolder.update { state }
    }

    /**
     * Each constant keys one row in both directions of the mapping, so changing one on one side
     * alone would move a value into the wrong field.
     */
    private companion object {
        private const val POSITION_TITLE = 0
        private const val POSITION_SUBTITLE = 1
        private const val POSITION_IS_IN_PROGRESS = 2
        private const val POSITION_IS_CHECKED = 3
    }
}
