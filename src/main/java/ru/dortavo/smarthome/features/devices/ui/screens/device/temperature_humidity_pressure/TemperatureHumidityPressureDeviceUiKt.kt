/*
 * Turns a device and its properties into the screen's display state. While the device is online,
 * each property with a recognised name is parsed and formatted into text, mostly through string
 * resource templates. When the device is offline, all four readings stay null. The online and
 * unavailable flags are copied through unchanged, so the fragment can choose its layout from them.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure

import kotlin.math.roundToInt

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.toDoubleOrNull
import ru.dortavo.smarthome.core.utils.lang.toIntOrNull
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

fun DeviceWithRelations.toTemperatureHumidityPressureUi(resources: ResourcesProvider): TemperatureHumidityPressureDeviceUi {
    var temperature: String? = null
    var humidity: String?  = null
    var pressure: String? = null
    var battery: String? = null

    // Property values are only read while the device is online
    properties.let {
        // Offline devices skip parsing entirely, so the UI gets null readings rather than stale
        // values.
        if (isOnline) {
            // Names not matched below are ignored; if a name appears twice, the later property
            // overwrites the earlier one.
            properties.forEach { property ->
                val propertyValue = property.value

                when (property.name) {
                    PropertyNames.TEMPERATURE.key -> {
                        // Example: "21.6" parses to 21.6, roundToInt gives 22, and 22 fills the
                        // degrees template; if parsing yields null, the field stays null.
                        temperature = propertyValue.toDoubleOrNull()
                            ?.let { resources.getString(R.string.degrees, it.roundToInt()) }
                    }
                    PropertyNames.HUMIDITY.key -> {
                        humidity = propertyValue.toDoubleOrNull()
                            ?.let { resources.getString(R.string.percents, it.roundToInt()) }
                    }
                    PropertyNames.PRESSURE.key -> {
                        // Pressure is shown as the bare integer text, with no resource template or
                        // unit.
                        pressure = propertyValue.toIntOrNull()?.toString()
                    }
                    PropertyNames.BATTERY.key -> {
                        // The battery integer goes into the template as is, without rounding.
                        battery = propertyValue.toIntOrNull()
                            ?.let { resources.getString(R.string.device_sensor_battery_level, it) }
                    }
                }
            }
        }
    }

    return TemperatureHumidityPressureDeviceUi(
        temperature,
        humidity,
        pressure,
        battery,
        isOnline,
        isUnavailable,
    )
}
