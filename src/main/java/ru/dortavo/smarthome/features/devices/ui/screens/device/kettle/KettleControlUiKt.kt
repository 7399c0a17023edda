/*
 * Builds the kettle screen state from a device. The switch state comes from the online flag, the
 * availability flag and the state property, and the mode label comes from the temperature-mode
 * property.
 */
@file:JvmName("KettleControlUiKt")

package ru.dortavo.smarthome.features.devices.ui.screens.device.kettle

import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getDouble
import ru.dortavo.smarthome.features.devices.domain.getString

fun DeviceWithRelations.toKettleControlUi() = KettleControlUi(
    device = this,
    isOnline = isOnline,
    deviceStateSwitch = if (isOnline && !isUnavailable) {
        if (properties.getBoolean(PropertyNames.STATE.key) == true) {
            DeviceStateSwitch.State.TURNED_ON
        } else {
            DeviceStateSwitch.State.TURNED_OFF
        }
    } else {
        DeviceStateSwitch.State.NO_CONNECTION
    },
    teaMode = properties.getString(PropertyNames.TEA_MODE.key) ?: "",
    teaModeRes = mapTeaModeToStringRes(
        properties.getDouble(PropertyNames.TEMPERATURE_MODE.key)
            ?: EnumKettleMode.BLACK.temperatureMode
    ),
)
