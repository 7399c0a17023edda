/*
 * Defines the humidifier's steam power levels with the integer each one is stored as. It also
 * defines a parcelable contract that reads the current level from a device's steam mode property,
 * so a mode-selection screen can match the value to an entry.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model

import android.os.Parcelable
import kotlin.enums.EnumEntries
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.getInt
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.DeviceModePropertyContract

enum class EnumHumidifierPowerMode(val steamMode: Int) {
    LOW(steamMode = 1),
    MEDIUM(steamMode = 2),
    HIGH(steamMode = 3),
    AUTO(steamMode = 0);

    /**
     * This is the value written to the device property and compared against it; it is identical to
     * steamMode.
     */
    val propertyValue: Int get() = steamMode

    @Parcelize
    data class PowerModeContract(override val deviceId: String) : DeviceModePropertyContract, Parcelable {
        override fun getCurrentMode(device: DeviceWithRelations): Int? {
            return device.properties.getInt(key)
        }

        override fun getCurrentModeIndex(device: DeviceWithRelations): Int? {
            val currentMode: Int = getCurrentMode(device) ?: return null

            // Yields the matching entry's steamMode, not its position in the list: a stored 3
            // gives 3, and an unknown 7 gives null.
            return modeList.firstOrNull { it.propertyValue == currentMode }?.steamMode
        }

        val key: String get() = PropertyNames.STEAM_MODE.key
        val modeList: EnumEntries<EnumHumidifierPowerMode> get() = EnumHumidifierPowerMode.entries
    }
}
