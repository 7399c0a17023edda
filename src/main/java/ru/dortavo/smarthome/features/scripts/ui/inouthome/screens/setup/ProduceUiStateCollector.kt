/*
 * Terminal collector writing each emitted UI state into the view model's _uiState value, replacing
 * the previous one.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

internal class ProduceUiStateCollector(private val viewModel: ScriptSetupViewModel) : FlowCollector<ScriptSetupViewModel.UiState> {
	override suspend fun emit(value: ScriptSetupViewModel.UiState) {
		viewModel._uiState.value = value
	}
}
