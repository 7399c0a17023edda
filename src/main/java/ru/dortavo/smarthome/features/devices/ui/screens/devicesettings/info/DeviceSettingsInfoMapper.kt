/*
 * Turns a numeric device type code into resource IDs for the info screen: a title string, an image
 * drawable and an optional update-progress string. Each lookup is a separate when over the codes,
 * so a new type must be added to all three. Unmatched codes get the unknown title and image and no
 * update text.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info

import javax.inject.Inject
import ru.dortavo.smarthome.R

class DeviceSettingsInfoMapper @Inject constructor() {

    fun map(deviceType: Int): DeviceSettingsInfoUi {
        return DeviceSettingsInfoUi(
            titleResId = getTitle(deviceType),
            imageResId = getImage(deviceType),
            textUpdateResId = getUpdateText(deviceType)
        )
    }

    /**
     * Only two codes have progress text; for any other code the screen shows none.
     */
    private fun getUpdateText(deviceType: Int): Int? = when (deviceType) {
        15046 -> R.string.device_settings_info_conditioner_update_progress_text
        15060 -> R.string.device_settings_info_humidifier_update_progress_text
        else -> null
    }

    /**
     * Example: map(15061) gives img_spi_humidifier while 15060 gives ic_humidifier, yet both share
     * one title and only 15060 gets update text.
     */
    private fun getImage(deviceType: Int) = when (deviceType) {
        15001 -> R.drawable.img_kettle

        15004 -> R.drawable.img_vacuum_cleaner

        15046 -> R.drawable.ic_conditioner

        15060 -> R.drawable.ic_humidifier

        15061 -> R.drawable.img_spi_humidifier

        15083,
        15084,
        15085 -> R.drawable.img_device_category_lamp_switched_off

        15086,
        15089 -> R.drawable.img_device_category_plug

        else -> R.drawable.img_device_category_unknown
    }

    private fun getTitle(deviceType: Int) = when (deviceType) {
        15001 -> R.string.device_settings_info_smart_kettle_nav_bar_text

        15046 -> R.string.device_settings_info_conditioner_nav_bar_text

        15004 -> R.string.device_settings_info_smart_vacuum_cleaner_nav_bar_text

        15060,
        15061 -> R.string.device_settings_info_humidifier_nav_bar_text

        15086,
        15089 -> R.string.device_settings_info_smart_socket_nav_bar_text

        15083,
        15084,
        15085 -> R.string.device_settings_info_smart_bulb_nav_bar_text

        else -> R.string.display_name_unknown_sensor
    }

}
