/*
 * Builds the save flow body for a view model and state: it emits Saving, saves the script with the
 * view model in scope, then emits Done.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State.Loaded

/**
 * Тело flow сохранения: Saving, затем сохранение скрипта, затем Done
 */
internal val SaveFlowBody: (ScriptSetupViewModel, State) -> suspend FlowCollector<State>.() -> Unit =
    { vm: ScriptSetupViewModel, state: State -> {

        // The state must be Loaded.Ready, and any other state fails this cast.
        val script = (state as Loaded.Ready).script
        emit(State.Saving(script.scriptType))

        with(vm) { script.save() }

        // Reached only if save returns without throwing.
        emit(State.Done(script.scriptType))

    }}
