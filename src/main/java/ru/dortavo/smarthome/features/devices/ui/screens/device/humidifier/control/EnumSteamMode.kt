/*
 * Maps a humidifier's boolean heat-steam property onto COLD (false) and HOT (true).
 * SteamModeContract reads the property by key and gives the matching entry position for a
 * mode-selection screen. The companion's getValueByIndex goes the other way, from a position back
 * to the boolean to store. The contract is parcelled as its device id only.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control

import android.os.Parcel
import android.os.Parcelable

import kotlin.enums.EnumEntries

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.DeviceModePropertyContract

enum class EnumSteamMode(val isHeatSteamMode: Boolean) {
    COLD(false),
    HOT(true);

    data class SteamModeContract(override val deviceId: String) : DeviceModePropertyContract {

        val key get() = PropertyNames.HEAT_STEAM_MODE.key

        /**
         * The enum entries defined by [EnumSteamMode].
         */
        val modeList: EnumEntries<EnumSteamMode> get() = entries

        override fun getCurrentMode(device: DeviceWithRelations): Boolean? {
            return device.properties.getBoolean(key)
        }

        override fun getCurrentModeIndex(device: DeviceWithRelations): Int? {
            // Example: a stored true matches HOT, giving 1, and false gives COLD at 0. Since both
            // booleans are covered, the result is 0, 1 or null when the property is absent.
            return getCurrentMode(device)?.let { isHeatSteamMode ->
                modeList.indexOfFirst {
                    it.getPropertyValue() == isHeatSteamMode
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(deviceId)
        }

        companion object CREATOR : Parcelable.Creator<SteamModeContract> {
            override fun createFromParcel(parcel: Parcel): SteamModeContract {
                // Reads back the one string writeToParcel wrote; the !! throws if that string is
                // null.
                return SteamModeContract(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SteamModeContract?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        /**
         * This inverts getCurrentModeIndex, so index 1 returns true and index 0 returns false. Any
         * index outside 0..1, including the -1 that indexOfFirst can yield elsewhere, throws
         * ArrayIndexOutOfBoundsException. values() builds a new array on every call.
         */
        fun getValueByIndex(index: Int): Boolean {
            return values()[index].isHeatSteamMode
        }
    }

    /**
     * Returns the native/low-level value, defined by [isHeatSteamMode].
     */
    fun getPropertyValue(): Boolean {
        return isHeatSteamMode
    }
}
