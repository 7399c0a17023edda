/*
 * Publishes each received UiState by assigning it to the model's _uiState, replacing the previous
 * value.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector(
    private val model: SwitchSetupViewModel,
) : FlowCollector<SwitchSetupViewModel.UiState> {
    override suspend fun emit(value: SwitchSetupViewModel.UiState) {
        model._uiState.value = value
    }
}
