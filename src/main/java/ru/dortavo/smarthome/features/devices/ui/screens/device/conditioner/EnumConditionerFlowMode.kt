/*
 * Maps the conditioner's boolean flow-mode property onto two enum entries. The nested parcelable
 * contract is bound to one device id, reads the stored boolean and finds the matching entry's
 * position in declaration order.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner

import kotlin.enums.EnumEntries
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.DeviceModePropertyContract

enum class EnumConditionerFlowMode(val isFlowMode: Boolean) {
    STATICALLY(false), DYNAMICALLY(true);

    /**
     * Same value as isFlowMode. It is what gets compared with the device's stored boolean.
     */
    val propertyValue: Boolean
        get() = isFlowMode

    @Parcelize
    data class ConditionerFlowModeContract(
        override val deviceId: String
    ) : DeviceModePropertyContract {

        val key: String
            get() = PropertyNames.FLOW_MODE.key

        val modeList: EnumEntries<EnumConditionerFlowMode>
            get() = EnumConditionerFlowMode.entries

        override fun getCurrentMode(device: DeviceWithRelations): Boolean {
            // When getBoolean yields null, the result is false, so the device maps to STATICALLY.
            return device.properties.getBoolean(key) ?: false
        }

        /**
         * Entries are checked in declaration order. A stored true gives DYNAMICALLY at index 1;
         * false or absent gives 0. indexOfFirst returns -1, not null, if nothing matches.
         */
        override fun getCurrentModeIndex(device: DeviceWithRelations): Int? {
            return modeList.indexOfFirst {
                it.propertyValue == getCurrentMode(device)
            }
        }
    }
}
