/*
 * Merges one updated switch group into a loaded script's map of groups.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.Action.UpdateDeviceGroupSwitches
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State.Loaded

private object LoadFlowCombiner {

    // Replaces the switch group with the updated one, keyed by its group id
    fun combineSwitchGroups(
        loaded: Loaded,
        switches: UpdateDeviceGroupSwitches,
    ): Map<Int, Loaded.Script.SwitchGroup> {
        // Relies on the action's first two components being the group id and then its switches.
        val (groupId, groupSwitches) = switches
        // Adding a pair to a map builds a new map and leaves loaded unchanged, and an id that is
        // not yet present adds a new group.
        return loaded.script.switchGroups + (groupId to Loaded.Script.SwitchGroup(
            groupId,
            groupSwitches,
        ))
    }
}
