/*
 * A sealed set of screen events whose only case carries device rows to apply.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings.script_crud

import ru.dortavo.smarthome.features.security.settings.model.DeviceWithCheckUi

sealed class ScriptCrudEvents {
    data class ApplyDevicesUpdate(val devices: List<DeviceWithCheckUi>) : ScriptCrudEvents()
}
