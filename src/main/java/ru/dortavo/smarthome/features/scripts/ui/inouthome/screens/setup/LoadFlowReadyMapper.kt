/*
 * Wraps loaded switch groups and an optional geofence group into a Ready state. The script takes
 * its type from the Load action given at construction. A null geo passes through as a null
 * geofence, and the switch map is passed on unchanged.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import ru.dortavo.smarthome.features.scripts.ui.inouthome.geo.OutHomeGeoControllerGroup
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.Action
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State.Loaded
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State.Loaded.Script.SwitchGroup

internal class LoadFlowReadyMapper(private val action: Action.Load) {
    suspend operator fun invoke(
        switches: Map<Int, SwitchGroup>,
        geo: OutHomeGeoControllerGroup?,
    ): Loaded.Ready {
        val script = Loaded.Script(
            scriptType = action.scriptType,
            switchGroups = switches,
            geofence = geo
        )
        return Loaded.Ready(script = script)
    }

}
