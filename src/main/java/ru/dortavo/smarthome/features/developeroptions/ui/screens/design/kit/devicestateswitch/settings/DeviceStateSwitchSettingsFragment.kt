/*
 * Developer-options screen that shows the settings for the device state switch. The generic UI-kit
 * settings fragment does the work with the view model class given here; this class only adds
 * injection.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.settings

import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class DeviceStateSwitchSettingsFragment :
    BaseUiKitSettingsFragment<DeviceStateSwitch.State, DeviceStateSwitchSettingsViewModel>(
        vmClass = DeviceStateSwitchSettingsViewModel::class
    ) {

    override fun injectDependencies() {
        // Injects this fragment through the shared developer-options screen component.
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }
}
