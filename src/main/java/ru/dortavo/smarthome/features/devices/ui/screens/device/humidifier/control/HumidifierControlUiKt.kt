/*
 * Builds a HumidifierControlUi from a device's property list. It compares the freshly read state
 * and auto mode with the values the caller currently shows, to decide which switch should animate.
 * Missing or unparsable numbers become 0.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control

import ru.dortavo.smarthome.core.utils.lang.asIntOrNull
import ru.dortavo.smarthome.core.utils.lang.toBoolean
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderConfig

internal fun DeviceWithRelations.toHumidifierControlUi(
    currentState: Boolean?,
    currentAutoMode: Boolean?,
    sliderConfig: SliderConfig
): HumidifierControlUi {

    // Flattens the properties into a name-to-value map; if two properties share a name, the later
    // one wins.
    val properties = properties.associate { it.name to it.value }
    // State and auto mode are read once because each is used both as a field and in the animation
    // checks below.
    val state = properties[PropertyNames.STATE.key].toBoolean()
    val autoMode = properties[PropertyNames.AUTO_MODE.key].toBoolean()

    // Example: currentState false and new state true give isNeedAnimateState true; a null
    // currentState, meaning nothing is shown yet, never animates.
    return HumidifierControlUi(
        id = id,
        isOnline = isOnline,
        state = state,
        value = sliderConfig.getValidatedPercent(properties[PropertyNames.HUMIDITY_MODE.key].asIntOrNull()) ?: 0,
        steamMode = properties[PropertyNames.STEAM_MODE.key].asIntOrNull() ?: 0,
        isHeatSteamMode = properties[PropertyNames.HEAT_STEAM_MODE.key].toBoolean(),
        isNightMode = properties[PropertyNames.NIGHT_MODE.key].toBoolean(),
        isAutoMode = autoMode,
        isEmptyTank = properties[PropertyNames.EMPTY_TANK.key].toBoolean(),
        isNeedAnimateState = currentState != null && currentState != state,
        // auto mode is animated only when the state itself is not being animated
        isNeedAnimateAutoMode = currentAutoMode != null && currentAutoMode != autoMode &&
            (currentState == null || currentState == state),
        timeUntilOff = properties[PropertyNames.TIME_UNTIL_OFF.key].asIntOrNull() ?: 0,
        widgetTemperature = properties[PropertyNames.TEMPERATURE.key].asIntOrNull() ?: 0,
        widgetHumidity = properties[PropertyNames.HUMIDITY.key].asIntOrNull() ?: 0,
        sliderConfig = sliderConfig
    )
}
