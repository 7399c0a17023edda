/*
 * Terminal collector writing each emitted state into the view model's _state value, replacing the
 * previous one.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

internal class ProduceStateCollector(private val viewModel: ScriptSetupViewModel) : FlowCollector<ScriptSetupViewModel.State> {
	override suspend fun emit(value: ScriptSetupViewModel.State) {
		viewModel._state.value = value
	}
}
