/*
 * Maps a domain device to the smart plug display model. The switch state comes from connectivity
 * and the on/off property, and socket readings are built only when asked for.
 */
@file:JvmName("SmartPlugDeviceUiKt")

package ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug

import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch.State
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.devices.domain.isTurnedOn
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceUi.SocketDataUi
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceUi.SocketDataUi.SmartSocketParameter.Amperage
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceUi.SocketDataUi.SmartSocketParameter.Consumption
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceUi.SocketDataUi.SmartSocketParameter.Voltage

internal fun DeviceWithRelations.toSmartPlugDeviceUi(parseParameters: Boolean = false) =
    SmartPlugDeviceUi(
        device = this,
        deviceStateSwitch = when {
            // Connectivity problems win over the power property, so an offline plug shows no
            // connection even if it reports being on.
            isOnline.not() || isUnavailable -> State.NO_CONNECTION
            // isTurnedOn may yield null; comparing with true sends null and false alike to
            // TURNED_OFF.
            properties.isTurnedOn() == true -> State.TURNED_ON
            else -> State.TURNED_OFF
        },
        isUnavailable = isUnavailable,
        socketDataUi = if (parseParameters) resolveSocketData() else null,
    )

/**
 * Reads each property as a string, and a missing one becomes an empty string that goes through the
 * same formatting. Wattage feeds the consumption reading.
 */
private fun DeviceWithRelations.resolveSocketData(): SmartPlugDeviceUi.SocketDataUi {
    return SocketDataUi(
        amperage = Amperage(properties.getString(PropertyNames.AMPERAGE.key) ?: ""),
        consumption = Consumption(properties.getString(PropertyNames.WATTAGE.key) ?: ""),
        voltage = Voltage(properties.getString(PropertyNames.VOLTAGE.key) ?: ""),
    )
}
