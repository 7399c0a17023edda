/*
 * Lists the conditioner's fan speeds, each stored as its lowercased name. The parcelable contract,
 * bound to one device id, reads the device's wind speed string and finds the matching entry's
 * index.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner

import kotlin.enums.EnumEntries
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.DeviceModePropertyContract

/**
 * Скорость обдува кондиционера
 */
enum class EnumConditionerWindSpeed {

    LOW,

    MIDDLE,

    HIGH,

    AUTO;

    /**
     * Lowercased name, so MIDDLE is stored as "middle".
     */
    val propertyValue: String
        get() = name.lowercase()

    @Parcelize
    data class ConditionerWindSpeedContract(
        override val deviceId: String
    ) : DeviceModePropertyContract {

        // The value is read under the wind speed key. This AUTO never collides with the
        // conditioner mode's AUTO, even though both strings are "auto".
        val key: String
            get() = PropertyNames.WIND_SPEED.key

        val modeList: EnumEntries<EnumConditionerWindSpeed>
            get() = EnumConditionerWindSpeed.entries

        override fun getCurrentMode(device: DeviceWithRelations): String {
            return device.properties.getString(key) ?: ""
        }

        override fun getCurrentModeIndex(device: DeviceWithRelations): Int? {
            // Stored "middle" gives index 1. An absent value becomes "" and gives -1.
            return modeList.indexOfFirst {
                it.propertyValue == getCurrentMode(device)
            }
        }
    }
}
