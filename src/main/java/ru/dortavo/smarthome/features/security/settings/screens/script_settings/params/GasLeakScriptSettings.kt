/*
 * Fixed arguments for the gas category screen: it lists all devices rather than only active ones,
 * and addScreenToggleOn is false.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings.params

import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.security.model.SecurityCategory

@Parcelize
object GasLeakScriptSettings : SecurityScriptSettingsArgs(
    title = R.string.security_gas_leak,
    showOnlyActiveDevices = false,
    addScreenToggleOn = false,
    icon = R.drawable.ic_security_gas_white,
    category = SecurityCategory.GAS,
)
