/*
 * Converts a device and its properties into LampControlUi. The device type picks the colour
 * temperature range, and from that range come the slider's step count and white point. State,
 * level, colour temperature and HSV are each taken from the first property whose name matches. HSV
 * goes through extractHsvFromAny, which gives null for anything that is not a JSON object.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import kotlin.math.roundToInt

import ru.dortavo.smarthome.core.utils.lang.asIntOrNull
import ru.dortavo.smarthome.features.devices.data.remote.HsvRemote
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.model.Hsv
import ru.dortavo.smarthome.features.devices.domain.model.toDomain

fun DeviceWithRelations.toLampControlUi(
    currentState: Boolean,
    deviceType: Int,
    gson: Gson
): LampControlUi {
    // Любой тип, кроме 10036, считается партнёрской лампой
    val maxValue = when (deviceType) {
        10036 -> LampControlUi.MAX_TEMP_COLOR
        else -> LampControlUi.PARTNER_MAX_TEMP_COLOR
    }

    val minValue = when (deviceType) {
        10036 -> LampControlUi.MIN_TEMP_COLOR
        else -> LampControlUi.PARTNER_MIN_TEMP_COLOR
    }

    // Counts 100-unit steps: for type 10036, (6500 − 2702) / 100 = 37.98, which rounds to 38; for
    // other types, (9000 − 2000) / 100 = 70.
    val maxColorCount = ((maxValue - minValue) / 100f).roundToInt()

    val colorPropertyValue = this.properties.firstOrNull { it.name == PropertyNames.COLOR_TEMPERATURE.key }
    val colorValue = colorPropertyValue?.value.asIntOrNull()

    val hsvProperty = this.properties.firstOrNull { it.name == PropertyNames.HSV.key }
    val hsvRemoteDTO = hsvProperty?.value?.let { extractHsvFromAny(it, gson) }
    // Integer division truncates and nothing is clamped. With min 2702, a value of 4000 gives 1298
    // / 100 = 12.
    val selectColor = colorValue?.let { (it - minValue) / 100 }

    // Step index of the white point: for type 10036, 38 − 15 = 23; for other types, 70 − 40 = 30.
    val whiteColorCount = maxColorCount - ((maxValue - LampControlUi.WHITE_COLOR) / 100f).roundToInt()
    val newStatePropertyValue = this.properties.firstOrNull { it.name ==  PropertyNames.STATE.key }
    // Only a Boolean true counts as on; a missing property or any other value gives false.
    val newState = newStatePropertyValue?.value == true

    // The switch is animated only when the shown state differs from the newly reported one.
    val isNeedSwitchProperty = currentState != newState
    val lampStatePropertyValue = this.properties.firstOrNull { it.name ==  PropertyNames.LEVEL.key }
    // When asIntOrNull yields null, whether the property is missing or not an integer, brightness
    // falls back to 0.
    val levelProperty = lampStatePropertyValue?.value.asIntOrNull() ?: 0

    return LampControlUi(
        brightness = levelProperty,
        maxColorTemperature = maxValue,
        minColorTemperature = minValue,
        whitePoint = whiteColorCount,
        colorTemperature = selectColor,
        colorCount = maxColorCount,
        state = newState,
        isNeedAnimateSwitch = isNeedSwitchProperty,
        isUnavailable = this.isUnavailable,
        isPartnerDevice = (deviceType != 10036),
        lampCommonType = deviceType,
        hsv = hsvRemoteDTO,
        isOnline = this.isOnline,
    )
}

/**
 * Serialises the raw property value to a JSON tree and reads it as HsvRemote only when that tree
 * is an object.
 */
private fun extractHsvFromAny(value: Any, gson: Gson): Hsv? {
    return try {
        // Пытаемся сериализовать значение в JSON-дерево
        val jsonElement = gson.toJsonTree(value)

        val remoteDto = if (jsonElement.isJsonObject) {
            gson.fromJson(jsonElement, HsvRemote::class.java)
        } else {
            // Если это примитив, или массив, или null, то это не HSV-объект
            return null
        }

        return remoteDto.toDomain()
    } catch (e: JsonSyntaxException) {
        null
    }
}
