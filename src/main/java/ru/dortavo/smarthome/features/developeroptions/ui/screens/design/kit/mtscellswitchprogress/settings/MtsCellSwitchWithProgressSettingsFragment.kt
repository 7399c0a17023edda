/*
 * Settings screen for the switch cell with progress. It binds the generic UI-kit settings fragment
 * to this state and view model class, and it gets its dependencies from the developer options
 * screen component when asked to inject.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.settings

import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content.MtsCellSwitchWithProgressState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class MtsCellSwitchWithProgressSettingsFragment :
    BaseUiKitSettingsFragment<MtsCellSwitchWithProgressState, MtsCellSwitchWithProgressSettingsViewModel>(
        MtsCellSwitchWithProgressSettingsViewModel::class
    ) {
    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }
}
