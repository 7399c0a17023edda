/*
 * Fixed arguments for the LEAK category screen: it shows every device rather than only active
 * ones, and addScreenToggleOn is false.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings.params

import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.security.model.SecurityCategory

@Parcelize
object LeakScriptSettings : SecurityScriptSettingsArgs(
    title = R.string.security_leak,
    showOnlyActiveDevices = false,
    addScreenToggleOn = false,
    icon = R.drawable.ic_water_leak_sensor,
    category = SecurityCategory.LEAK,
)
