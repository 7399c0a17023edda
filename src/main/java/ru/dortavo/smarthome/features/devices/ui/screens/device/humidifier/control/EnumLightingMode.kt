/*
 * Maps a humidifier's boolean night-mode property onto two lighting modes, where LIGHT_ON stands
 * for night mode off and LIGHT_OFF for night mode on. LightingModeContract reads the property by
 * its key, turns the value into a position in declaration order for a mode-selection screen, and
 * is parcelled as its device id alone.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control

import android.os.Parcel
import android.os.Parcelable

import kotlin.enums.EnumEntries

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.DeviceModePropertyContract

enum class EnumLightingMode(val isNightMode: Boolean) {
    LIGHT_ON(false),
    LIGHT_OFF(true);

    data class LightingModeContract(override val deviceId: String) : DeviceModePropertyContract {

        val key get() = PropertyNames.NIGHT_MODE.key

        /**
         * The enum entries defined by [EnumLightingMode].
         */
        val modeList: EnumEntries<EnumLightingMode> get() = entries

        override fun getCurrentMode(device: DeviceWithRelations): Boolean? {
            return device.properties.getBoolean(key)
        }

        override fun getCurrentModeIndex(device: DeviceWithRelations): Int? {
            // Entry order sets the index: true gives LIGHT_OFF at 1, false gives LIGHT_ON at 0,
            // and a missing property gives null. Both boolean values have an entry, so -1 cannot
            // come back.
            return getCurrentMode(device)?.let { isNightMode -> modeList.indexOfFirst { it.getPropertyValue() == isNightMode } }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only deviceId is written, so createFromParcel must read back exactly one string in
            // the same order.
            dest.writeString(deviceId)
        }

        companion object CREATOR : Parcelable.Creator<LightingModeContract> {
            override fun createFromParcel(parcel: Parcel): LightingModeContract {
                // The !! throws if the parcel holds a null string where the id should be.
                return LightingModeContract(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LightingModeContract?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns the native/low-level value, defined by [isNightMode].
     */
    fun getPropertyValue(): Boolean {
        return isNightMode
    }
}
