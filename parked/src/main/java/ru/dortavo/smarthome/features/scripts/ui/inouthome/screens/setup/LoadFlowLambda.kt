/*
 * Builds the flow of switch-group maps, keyed by id, for the script setup screen. A first map made
 * from the given action switches is emitted at the start. After that, each Ready state from the
 * view model's state flow is paired with a Save action from its action flow. In every group that
 * holds the saved item, that item alone is checked and all items are disabled.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip

import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.Action
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State.Loaded
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State.Loaded.Script.SwitchGroup

internal class LoadFlowLambda(private val viewModel: ScriptSetupViewModel) {
    suspend operator fun invoke(
        actionSwitches: List<ScriptActionSwitch>,
    ): Flow<Map<Int, SwitchGroup>> {
        // zip pairs the nth Ready state with the nth Save action and waits until both sides have
        // one. The output ends when either side ends.
        return viewModel._state.filterIsInstance<Loaded.Ready>()
            .zip(viewModel._actions.filterIsInstance<Action.Save>(), { state, action ->
                state.script.switches
                    .map { entry ->
                        val key = entry.key
                        val value = entry.value
                        // A group without an item of the saved id is kept as it is. Otherwise the
                        // group's isOn takes the saved action's isOn.
                        if (value.items.none { modelItem -> modelItem.id == action.id }) return@map key to value
                        val isChecked = action.isOn
                        key to SwitchGroup(
                            number = value.number,
                            kind = value.kind,
                            isOn = isChecked,
                            actionSwitch = value.actionSwitch,
                            items = value.items.map { modelItem ->
                                modelItem.copy(
                                    isChecked = if (modelItem.id == action.id) {
                                        // Example: a group has items with ids 3 and 5, and a Save
                                        // arrives for id 5 with isOn true. The result is item 5
                                        // checked, item 3 unchecked and group isOn true, and the
                                        // map below then disables both items.
                                        action.isOn
                                    } else {
                                        false
                                    }
                                )
                            }.map { modelItem -> modelItem.copy(isEnabled = false) }
                        )
                    }
                    .toMap()
            })
            .onStart(action = { emit(actionSwitches.associateBy { it.id }.mapValues { entry ->
                val controllerSwitch = entry.value
                // associateBy keeps the last switch when ids repeat. A null actionSwitches list
                // gives a group with no items, and every initial item is enabled.
                SwitchGroup(
                    number = controllerSwitch.groupPin,
                    kind = controllerSwitch.groupPinKind,
                    isOn = controllerSwitch.isChecked,
                    actionSwitch = controllerSwitch,
                    items = controllerSwitch.actionSwitches?.map { switch -> ScriptSetupViewModel.SwitchNamed(switch.name, switch.id, switch.name.id, switch.isDefaultChecked, enabled = true) } ?: emptyList()
                )
            }) })
    }

}
