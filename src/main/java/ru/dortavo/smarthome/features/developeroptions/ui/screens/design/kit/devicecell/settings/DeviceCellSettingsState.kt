/*
 * Holds the options picked on the device cell settings screen and maps them to the DeviceCellUi
 * the cell shows. The icon and background defaults take index 1 of the view model's variant lists,
 * so each of those lists needs at least two entries. The property list variant builds its entries
 * from resources.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.settings

import ru.dortavo.smarthome.core.ui.kit.devicecell.DeviceCellUi
import ru.dortavo.smarthome.core.ui.kit.devicecell.PowerButtonStateUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.settings.DeviceCellSettingsViewModel.PropertyListVariant
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.settings.DeviceCellSettingsViewModel.PropertyListVariant.SIMPLE
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.variants.DrawableVariant

/**
 * toDeviceCellUi handles a missing icon in three ways. A null main icon becomes 0. A null or 0
 * background falls back to background_device_controller. A null or 0 right icon becomes null, so
 * iconResId 0 shows no right icon.
 */
data class DeviceCellSettingsState(
    val title: String = "",
    val label: String = "",
    val mainIcon: DrawableVariant = DeviceCellSettingsViewModel.MAIN_ICON_VARIANTS[1],
    val background: DrawableVariant = DeviceCellSettingsViewModel.BACKGROUND_VARIANTS[1],
    val rightIcon: DrawableVariant = DeviceCellSettingsViewModel.RIGHT_ICON_VARIANTS[1],
    val buttonStatus: PowerButtonStateUi? = null,
    val isDisabled: Boolean = false,
    val isWarningVisible: Boolean = false,
    val properties: PropertyListVariant = SIMPLE,
) {
    // A zero resource id means "no icon"
    fun toDeviceCellUi(resources: ResourcesProvider): DeviceCellUi = DeviceCellUi(
        title = title,
        label = label,
        mainIcon = mainIcon.iconResId ?: 0,
        background = background.iconResId?.takeIf { it != 0 } ?: R.drawable.background_device_controller,
        rightIcon = rightIcon.iconResId?.takeIf { it != 0 },
        buttonStateUi = buttonStatus,
        isDisabled = isDisabled,
        isWarningVisible = isWarningVisible,
        properties = properties.getPropertyList(resources)
    )
}
