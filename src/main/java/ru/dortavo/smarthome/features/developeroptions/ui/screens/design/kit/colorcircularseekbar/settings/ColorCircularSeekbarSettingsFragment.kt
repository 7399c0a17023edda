/*
 * Settings screen for the seekbar demo. The base fragment is given the view model class, and
 * injectDependencies passes this fragment to the developer-options screen component for injection.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.settings

import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content.ColorCircularSeekbarState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class ColorCircularSeekbarSettingsFragment :
    BaseUiKitSettingsFragment<ColorCircularSeekbarState, ColorCircularSeekbarSettingsViewModel>(
        ColorCircularSeekbarSettingsViewModel::class
    ) {

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }

}
