package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch

/** A device's id as the setup screens key their action switches (the screens pass Map<String, ScriptActionSwitch>). */
typealias DeviceId = String

typealias ScriptActionSwitchMap = Map<DeviceId, ScriptActionSwitch>
