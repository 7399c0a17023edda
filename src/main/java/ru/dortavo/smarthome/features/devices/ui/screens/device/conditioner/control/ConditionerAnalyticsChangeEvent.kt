/*
 * Lists the conditioner control changes reported to analytics, each giving a mode tag and an
 * optional screen name postfix through AnalyticsChangeEventMeta.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control

import ru.dortavo.smarthome.features.devices.ui.analytics.AnalyticsChangeEventMeta

internal enum class ConditionerAnalyticsChangeEvent(
    override val modeTag: String,
    override val screenNamePostfix: String?,
) : AnalyticsChangeEventMeta {

    ZHALUZI(modeTag = "zhaluzi", screenNamePostfix = "zhaluzi"),
    REZHIM(modeTag = "rezhim_raboty", screenNamePostfix = "rezhim"),
    MOSHNOST(modeTag = "moschnost", screenNamePostfix = "moschnost"),

    /**
     * TEMPERATURE is the only entry with no screen name postfix.
     */
    TEMPERATURE(modeTag = "temperatura", screenNamePostfix = null),
}
