/*
 * Settings screen for the seekbar demo. The base fragment is given the view model class, and this
 * subclass only supplies dependency injection through the feature's screen component.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.settings

import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content.AnimatedHorizontalSeekbarState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class AnimatedHorizontalSeekbarSettingsFragment :
    BaseUiKitSettingsFragment<AnimatedHorizontalSeekbarState, AnimatedHorizontalSeekbarSettingsViewModel>(
        AnimatedHorizontalSeekbarSettingsViewModel::class
    ) {

    override fun injectDependencies() {
        // Injection goes through the screen component kept in DeveloperOptionsComponentHolder.
        DeveloperOptionsComponentHolder.screenComponent.inject(screen = this)
    }
}
