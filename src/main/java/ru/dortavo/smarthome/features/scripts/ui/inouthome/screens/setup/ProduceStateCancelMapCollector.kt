/*
 * Maps every cancel action to the single Cancelled state, ignoring the action's contents, so each
 * cancel emits one Cancelled downstream.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

internal class ProduceStateCancelMapCollector(private val downstream: FlowCollector<ScriptSetupViewModel.State.Cancelled>) : FlowCollector<ScriptSetupViewModel.Action.Cancel> {
	override suspend fun emit(value: ScriptSetupViewModel.Action.Cancel) {
		val action = value
		downstream.emit(ScriptSetupViewModel.State.Cancelled)
	}
}
