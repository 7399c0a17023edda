/*
 * Callback the setup fragment uses to hand its grandparent the chosen switches for a device type.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch

internal interface SwitchSetupListener {
    fun onDeviceSwitchesChanged(@Device.CommonType deviceType: Int, switches: List<ScriptActionSwitch>)
}
