/*
 * Lists the conditioner's operating modes, each stored as its lowercased name. The parcelable
 * contract reads the device's mode string and finds the matching entry's index. The companion
 * helpers classify a raw mode string against those same lowercase values.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner

import kotlin.enums.EnumEntries
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.DeviceModePropertyContract

/**
 * Режим работы кондиционера
 */
enum class EnumConditionerMode {

    /** Холод  */
    COLD,

    /** Тепло  */
    HOT,

    /** Осушение  */
    DRY,

    /** Вентиляция  */
    WIND,

    /** Автоматически  */
    AUTO;

    /**
     * COLD gives "cold". Stored strings must equal this form exactly, so "Cold" matches no entry.
     */
    val propertyValue: String
        get() = name.lowercase()

    @Parcelize
    data class ConditionerModeContract(
        override val deviceId: String
    ) : DeviceModePropertyContract {

        val key: String
            get() = PropertyNames.CONDITIONER_MODE.key

        val modeList: EnumEntries<EnumConditionerMode>
            get() = EnumConditionerMode.entries

        override fun getCurrentMode(device: DeviceWithRelations): String {
            // A missing value becomes the empty string, which equals no entry's propertyValue.
            return device.properties.getString(key) ?: ""
        }

        // Stored "dry" equals DRY.propertyValue and gives index 2. The empty string gives -1 from
        // indexOfFirst.
        override fun getCurrentModeIndex(device: DeviceWithRelations): Int? {
            return modeList.indexOfFirst {
                it.propertyValue == getCurrentMode(device)
            }
        }
    }

    /**
     * These helpers take the raw stored string, as returned by getCurrentMode, not an enum entry.
     */
    companion object {
        fun isColdMode(conditionerMode: String): Boolean = conditionerMode == COLD.propertyValue

        fun isHotMode(conditionerMode: String): Boolean = conditionerMode == HOT.propertyValue

        fun isWindMode(conditionerMode: String): Boolean = conditionerMode == WIND.propertyValue

        /**
         * True only for "dry" and "auto". Every other string, including the empty one, gives
         * false.
         */
        fun isModeWithoutPower(conditionerMode: String): Boolean {
            return conditionerMode == DRY.propertyValue || conditionerMode == AUTO.propertyValue
        }
    }
}
