/*
 * Maps each tea mode to a target temperature. A mode picker finds a device's current mode by
 * matching the device's temperature-mode property against those values. The nested contract is
 * parcelable and carries only the device id; the mode key and mode list are recomputed on every
 * read.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.kettle

import android.os.Parcel
import android.os.Parcelable
import kotlin.enums.EnumEntries
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getDouble
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.DeviceModePropertyContract

enum class EnumKettleMode(val temperatureMode: Double) {
    BLACK(100.0),
    GREEN(80.0),
    WHITE(65.0),
    OOLONG(90.0),
    PUERH(95.0);

    /**
     * The lowercase constant name, so OOLONG gives "oolong".
     */
    val propertyName: String get() = name.lowercase()
    val propertyValue: Double get() = temperatureMode

    data class KettleModeContract(override val deviceId: String) : DeviceModePropertyContract,
        Parcelable {

        companion object CREATOR : Parcelable.Creator<KettleModeContract> {
            override fun createFromParcel(parcel: Parcel): KettleModeContract {
                return KettleModeContract(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<KettleModeContract?> {
                return arrayOfNulls(size)
            }
        }

        val modeKey: String get() = PropertyNames.TEA_MODE.key
        val modeList: EnumEntries<EnumKettleMode> get() = EnumKettleMode.entries
        private val temperatureModeKey: String get() = PropertyNames.TEMPERATURE_MODE.key

        /**
         * A device without the temperature property defaults to BLACK's 100.0, so it reads as
         * BLACK.
         */
        override fun getCurrentMode(device: DeviceWithRelations) =
            device.properties.getDouble(temperatureModeKey)
                ?: EnumKettleMode.BLACK.temperatureMode

        /**
         * Matching uses exact Double equality. A stored 90.0 gives OOLONG at index 3, while 85.0
         * matches no entry and yields -1, never null.
         */
        override fun getCurrentModeIndex(device: DeviceWithRelations): Int? =
            modeList.firstOrNull { it.propertyValue == getCurrentMode(device) }
                ?.let { modeList.indexOf(it) }
                ?: -1

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deviceId)
        }
    }
}
