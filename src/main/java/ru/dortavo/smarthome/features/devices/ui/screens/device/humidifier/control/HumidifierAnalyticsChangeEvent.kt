/*
 * Gives each humidifier control an analytics mode tag and an optional screen-name suffix, through
 * the AnalyticsChangeEventMeta properties.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control

import ru.dortavo.smarthome.features.devices.ui.analytics.AnalyticsChangeEventMeta

enum class HumidifierAnalyticsChangeEvent(
    override val modeTag: String,
    override val screenNamePostfix: String?,
) : AnalyticsChangeEventMeta {
    STEAM_MODE(
        modeTag = "par",
        screenNamePostfix = "par",
    ),
    POWER_MODE(
        modeTag = "moschnost",
        screenNamePostfix = "moschnost",
    ),
    LIGHT(
        modeTag = "podsvetka",
        screenNamePostfix = "podsvetka",
    ),
    /**
     * HUMIDIFIER and AUTOMODE have a null suffix, unlike the first three entries, so any
     * screen-name code must handle null.
     */
    HUMIDIFIER(
        modeTag = "vlazhnost",
        screenNamePostfix = null,
    ),
    AUTOMODE(
        modeTag = "rezhim_raboty",
        screenNamePostfix = null,
    )
}
