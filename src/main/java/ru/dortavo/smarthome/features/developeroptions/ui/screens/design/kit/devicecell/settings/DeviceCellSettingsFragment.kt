/*
 * Settings screen for the device cell demo. It passes the state and view model types to the base
 * fragment and has injectDependencies fill it from the screen component.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.settings

import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class DeviceCellSettingsFragment : BaseUiKitSettingsFragment<DeviceCellSettingsState, DeviceCellSettingsViewModel>(
    vmClass = DeviceCellSettingsViewModel::class
) {

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this@DeviceCellSettingsFragment)
    }
}
