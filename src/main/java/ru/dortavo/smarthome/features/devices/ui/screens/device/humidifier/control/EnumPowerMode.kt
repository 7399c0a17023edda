/*
 * Maps a humidifier's integer steam-mode property onto three power levels, LOW, MIDDLE and HIGH,
 * stored as 1, 2 and 3. PowerModeContract reads that property by key and converts it to an entry
 * position for a mode-selection screen. It travels through a Parcel as its device id only.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control

import android.os.Parcel
import android.os.Parcelable

import kotlin.enums.EnumEntries

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getInt
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.DeviceModePropertyContract

enum class EnumPowerMode(val steamMode: Int) {
    LOW(1),
    MIDDLE(2),
    HIGH(3);

    fun getPropertyValue(): Int {
        return steamMode
    }

    data class PowerModeContract(override val deviceId: String) : DeviceModePropertyContract {

        val key get() = PropertyNames.STEAM_MODE.key

        val modeList: EnumEntries<EnumPowerMode> get() = entries

        override fun getCurrentMode(device: DeviceWithRelations): Int? {
            return device.properties.getInt(key)
        }

        override fun getCurrentModeIndex(device: DeviceWithRelations): Int? {
            // The match is on the stored number, not on position: 2 gives MIDDLE at index 1. A
            // number outside 1..3, such as 0, makes indexOfFirst return -1, and a missing property
            // returns null.
            return getCurrentMode(device)?.let { steamMode -> modeList.indexOfFirst { it.getPropertyValue() == steamMode } }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The single string written here is the only state createFromParcel restores, so both
         * sides must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(deviceId)
        }

        companion object CREATOR : Parcelable.Creator<PowerModeContract> {
            override fun createFromParcel(parcel: Parcel): PowerModeContract {
                return PowerModeContract(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PowerModeContract?> {
                return arrayOfNulls(size)
            }
        }
    }
}
