/*
 * Builds the control card state from a device's properties, turning the state, tank, humidity and
 * steam entries into UI fields and picking at most one error.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model

import ru.dortavo.smarthome.core.utils.lang.toBoolean
import ru.dortavo.smarthome.core.utils.lang.toIntOrNull
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderConfig

internal fun DeviceWithRelations.toHumidifierControlUi(
    currentState: Boolean?,
    configuration: SliderConfig,
): HumidifierControlUi {
    // When property names repeat, the last value wins.
    val props = properties.associate { it.name to it.value }

    val state = props[PropertyNames.STATE.key].toBoolean()
    // Animate only when a previous state was given and it differs; a null currentState compares
    // the state with itself and gives false.
    val isStateChanged = (currentState ?: state) != state
    val isTankEmpty = props[PropertyNames.EMPTY_TANK.key].toBoolean()
    val value: Int = props[PropertyNames.HUMIDITY_MODE.key].toIntOrNull() ?: 0

    // Offline is checked first, so a device that is both offline and out of water shows Offline.
    val error: HumidifierErrorStateUi.ErrorType? = when {
        !isOnline -> HumidifierErrorStateUi.ErrorType.Offline(deviceType = type)
        isTankEmpty -> HumidifierErrorStateUi.ErrorType.EmptyTank
        else -> null
    }

    return HumidifierControlUi(
        state = state,
        steamMode = props[PropertyNames.STEAM_MODE.key]?.toIntOrNull(),
        value = value,
        sliderValue = configuration.percentToScale(percent = value),
        isNeedAnimateState = isStateChanged,
        errorStateUiType = error,
        id = id,
    )
}
