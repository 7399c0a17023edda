/*
 * Fixed arguments for the SECURITY category: of the four argument objects, only this one sets both
 * showOnlyActiveDevices and addScreenToggleOn to true.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings.params

import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.security.model.SecurityCategory

@Parcelize
object GuardScriptSettings : SecurityScriptSettingsArgs(
    title = R.string.security_guard,
    showOnlyActiveDevices = true,
    addScreenToggleOn = true,
    icon = R.drawable.ic_shield_check,
    category = SecurityCategory.SECURITY,
)
