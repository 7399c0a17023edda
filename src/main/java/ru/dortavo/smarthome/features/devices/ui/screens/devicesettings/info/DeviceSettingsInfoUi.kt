/*
 * Resource IDs for the info header; a null textUpdateResId means no update text.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DeviceSettingsInfoUi(
    @StringRes
    val titleResId: Int,

    @DrawableRes
    val imageResId: Int,

    @StringRes
    val textUpdateResId: Int?,
)
