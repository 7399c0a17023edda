/*
 * Builds the display model for a smart plug screen. It holds the device, its switch state, an
 * unavailability flag and optional socket readings. Each reading turns a raw string into a ready
 * title and a fixed subtitle as it is built, so views only read those two texts. All three
 * readings share one locale-free formatter setup.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch
import ru.dortavo.smarthome.core.utils.lang.NumberExt
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.Text

/**
 * Pairs the source device with display state derived from it; socketDataUi is null when readings
 * were not requested.
 */
data class SmartPlugDeviceUi(
    val device: DeviceWithRelations,
    val deviceStateSwitch: DeviceStateSwitch.State,
    val isUnavailable: Boolean,
    val socketDataUi: SocketDataUi?,
) {
    /**
     * Holds exactly one instance of each parameter kind, so a screen can place them in fixed
     * positions.
     */
    data class SocketDataUi(
        val amperage: SmartSocketParameter.Amperage,
        val consumption: SmartSocketParameter.Consumption,
        val voltage: SmartSocketParameter.Voltage,
    ) {
        /**
         * Title and subtitle are computed in each subclass's supertype call, so they are fixed
         * once an instance exists. They are not in a subclass primary constructor, so data class
         * equality and copy depend only on the raw value.
         */
        sealed class SmartSocketParameter(val title: Text, val subtitle: Text) {

            protected companion object {
                /**
                 * Reachable from the subclasses' supertype arguments because the companion is
                 * protected.
                 */
                const val DEFAULT_SIGNS_AFTER_DELIMITER = 1
            }

            // Titles show the value rounded and formatted; the raw value is used if formatting fails.
            data class Consumption(
                private val value: String,
            ) : SmartSocketParameter(
                title = Text.TemplateText(
                    template = R.string.smart_socket_consumption_title_template,
                    argument = with(NumberExt) {
                        /**
                         * The separator is always a comma whatever the device locale, and one
                         * digit is kept after it.
                         */
                        roundIfDecimalAndFormat(
                            value,
                            NumberExt.NumberFormatterConfig.LocaleFree(
                                decimalSeparator = ',',
                                signsAfterDelimiter = DEFAULT_SIGNS_AFTER_DELIMITER,
                            ),
                        )
                    }.getOrElse { value },
                ),
                subtitle = Text.StringResource(R.string.smart_socket_consumption_subtitle),
            )

            data class Amperage(
                private val value: String,
            ) : SmartSocketParameter(
                title = Text.TemplateText(
                    template = R.string.smart_socket_amperage_title_template,
                    argument = with(NumberExt) {
                        // Formatting matches consumption; only the template resource and subtitle
                        // differ.
                        roundIfDecimalAndFormat(
                            value,
                            NumberExt.NumberFormatterConfig.LocaleFree(
                                decimalSeparator = ',',
                                signsAfterDelimiter = DEFAULT_SIGNS_AFTER_DELIMITER,
                            ),
                        )
                    }.getOrElse { value },
                ),
                subtitle = Text.StringResource(R.string.smart_socket_amperage_subtitle),
            )

            data class Voltage(
                private val value: String,
            ) : SmartSocketParameter(
                title = Text.TemplateText(
                    template = R.string.smart_socket_voltage_title_template,
                    argument = with(NumberExt) {
                        // Uses the same shared constant, so changing it alters all three readings
                        // at once.
                        roundIfDecimalAndFormat(
                            value,
                            NumberExt.NumberFormatterConfig.LocaleFree(
                                decimalSeparator = ',',
                                signsAfterDelimiter = DEFAULT_SIGNS_AFTER_DELIMITER,
                            ),
                        )
                    }.getOrElse { value },
                ),
                subtitle = Text.StringResource(R.string.smart_socket_voltage_subtitle),
            )
        }
    }
}
