/*
 * A UI kit settings screen for the notification cell that plugs NotificationCellSettings and its
 * view model into the shared settings fragment base.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.settings

import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.content.NotificationCellSettings
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class NotificationCellSettingsFragment : BaseUiKitSettingsFragment<NotificationCellSettings, NotificationCellSettingsViewModel>(NotificationCellSettingsViewModel::class) {

    /**
     * Injects this fragment through the shared screenComponent from
     * DeveloperOptionsComponentHolder.
     */
    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }
}
