/*
 * Turns a load failure into a LoadingFailed state and emits it to the given collector. The state
 * carries the script type of the Load action and the error.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.Action

internal class LoadFlowErrorHandler(private val action: Action.Load) {
    suspend operator fun invoke(collector: FlowCollector<ScriptSetupViewModel.State>, error: Throwable) {
        val type = action.scriptType
        collector.emit(ScriptSetupViewModel.State.LoadingFailed(scriptType = type, error = error))
    }

}
