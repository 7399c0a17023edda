/*
 * Lock states of a device, together with a parcelable contract that reads the device's lock-state
 * property and finds it among the enum entries.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control

import kotlin.enums.EnumEntries
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.DeviceModePropertyContract

enum class EnumLockState {
    LOCKED,
    UNLOCKED,
    UNKNOWN;

    /**
     * This is the lowercased name, for example "locked", which is the same form
     * getCurrentModeIndex compares against.
     */
    val propertyValue: String
        get() = name.lowercase()

    @Parcelize
    data class LockStateContract(override val deviceId: String) : DeviceModePropertyContract {
        val key: String
            get() = PropertyNames.LOCK_STATE.key

        val modeList: EnumEntries<EnumLockState>
            get() = EnumLockState.entries

        override fun getCurrentMode(device: DeviceWithRelations): String {
            return device.properties.getString(key).orEmpty()
        }

        override fun getCurrentModeIndex(device: DeviceWithRelations): Int? {
            // The property is matched against each entry's lowercased name, for example "unlocked"
            // gives 1. An absent or unrecognized value falls back to index 0, which is LOCKED, so
            // null is never returned.
            return (modeList.firstOrNull { it.name.lowercase() == getCurrentMode(device) }
                ?.run(modeList::indexOf) ?: ZERO_INDEX)
        }
    }

    private companion object {

        private const val ZERO_INDEX = 0
    }
}
