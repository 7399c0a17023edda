/*
 * Settings screen for the checkbox-with-progress demo. The base fragment builds its controls from
 * the view model class passed to its constructor, and this subclass only supplies injection.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.settings

import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content.MtsCellCheckboxProgressState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

/**
 * Фрагмент настроек MtsCellCheckboxProgress, наследуемый от BaseUiKitSettingsFragment
 */
internal class MtsCellCheckboxWithProgressSettingsFragment :
    BaseUiKitSettingsFragment<MtsCellCheckboxProgressState, MtsCellCheckboxWithProgressSettingsViewModel>(
        MtsCellCheckboxWithProgressSettingsViewModel::class,
    ) {

    override fun injectDependencies() {
        // Fills this fragment's injected fields from the feature's screen component.
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }
}
