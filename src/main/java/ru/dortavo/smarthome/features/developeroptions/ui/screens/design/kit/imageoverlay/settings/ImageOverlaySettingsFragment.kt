/*
 * Shows the settings panel for the image overlay demo through the shared settings base, typed with
 * OverlayImageState and ImageOverlaySettingsViewModel. Its only step of its own is dependency
 * injection.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.settings

import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content.OverlayImageState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

public class ImageOverlaySettingsFragment :
    BaseUiKitSettingsFragment<OverlayImageState, ImageOverlaySettingsViewModel>(
        vmClass = ImageOverlaySettingsViewModel::class,
    ) {
    override fun injectDependencies() {
        // Injection goes through DeveloperOptionsComponentHolder.screenComponent, as
        // MtsCellCheckboxWithProgressFragment does.
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }
}
