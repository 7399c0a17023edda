package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.Action
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.State.Loaded

/**
 * Bound to one Load action, so any failure is attributed to that action's script type.
 */
internal class LoadFlowErrorHandler(private val action: Action.Load) {
    suspend operator fun invoke(collector: FlowCollector<Loaded.Ready>, error: Throwable) {
        val type = action.scriptType
        // The failure state is built but nothing is emitted to the collector.
        ScriptSetupViewModel.State.LoadingFailed(scriptType = type, error = error)
    }

}
