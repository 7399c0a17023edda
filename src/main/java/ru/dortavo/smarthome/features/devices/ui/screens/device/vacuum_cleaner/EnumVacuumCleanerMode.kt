/*
 * Defines vacuum cleaner work-speed modes, each tagged with the device type codes that support it,
 * plus a parcelable contract that selects the modes for one device type. The contract matches the
 * device's work-speed property against each mode's lowercase name, and enum declaration order sets
 * the order of the offered list.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner

import android.os.Parcel
import android.os.Parcelable
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.DeviceModePropertyContract

enum class EnumVacuumCleanerMode(val types: List<Int>) {
    SLOW(listOf(Device.KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER.code)),
    MIN(listOf(Device.KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER_V2.code)),
    MEDIUM(listOf(Device.KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER.code, Device.KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER_V2.code)),
    MAX(listOf(Device.KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER_V2.code)),
    TURBO(listOf(Device.KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER.code));

    /**
     * Value as stored in the device property, e.g. MEDIUM gives "medium".
     */
    val propertyValue: String
        get() = name.lowercase()

    data class VacuumCleanerModeContract(override val deviceId: String, val deviceType: Int) : DeviceModePropertyContract, Parcelable {
        val key: String
            get() = PropertyNames.WORK_SPEED_MODE.key
        // Keeps declaration order: a PARTNER device gets SLOW, MEDIUM, TURBO and a PARTNER_V2
        // device gets MIN, MEDIUM, MAX.
        val modeList: List<EnumVacuumCleanerMode>
            get() = EnumVacuumCleanerMode.entries.filter { it.types.contains(deviceType) }

        // A missing property yields an empty string, which matches no mode's propertyValue.
        override fun getCurrentMode(device: DeviceWithRelations): String {
            return device.properties.getString(key) ?: ""
        }

        // Returns -1 when the current mode is not in the list
        override fun getCurrentModeIndex(device: DeviceWithRelations): Int? {
            // The index is within the filtered list, not the enum ordinal: a PARTNER_V2 device in
            // "max" gives 2 although MAX has ordinal 3.
            return modeList.indexOf(modeList.find { it.propertyValue == getCurrentMode(device) })
        }

        override fun describeContents(): Int = 0

        // The write order, string then int, must match the reads in CREATOR or the fields come
        // back swapped.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(deviceId)
            dest.writeInt(deviceType)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VacuumCleanerModeContract> {
                override fun createFromParcel(source: Parcel): VacuumCleanerModeContract {
                    // Throws if the parcel held no device id string.
                    return VacuumCleanerModeContract(source.readString()!!, source.readInt())
                }

                override fun newArray(size: Int): Array<VacuumCleanerModeContract?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
