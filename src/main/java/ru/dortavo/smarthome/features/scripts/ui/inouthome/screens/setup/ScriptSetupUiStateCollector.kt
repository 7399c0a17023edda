/*
 * Translates each script setup State it receives into a UiState and forwards it to the wrapped
 * downstream collector; ScriptSetupUiStateFlow creates one of these for every collection.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps [ScriptSetupViewModel.State] to
 * [ScriptSetupViewModel.UiState] and forwards non-null results downstream.
 */
class ScriptSetupUiStateCollector(
    private val collector: FlowCollector<ScriptSetupViewModel.UiState>,
    private val model: ScriptSetupViewModel,
) : FlowCollector<ScriptSetupViewModel.State> {
    /**
     * Runs once per upstream value, in upstream order, and suspends until the downstream emit
     * returns, so a slow consumer holds back the upstream.
     */
    override suspend fun emit(value: ScriptSetupViewModel.State) {
        // Loading, Idle and both Saving forms all map to Loading, and Done and Cancelled both map
        // to Done; only Loaded.Ready needs the model, whose toUiReadyState extension is reached
        // through with(model).
        val mapped = when (value) {
            is ScriptSetupViewModel.State.Loading,
            ScriptSetupViewModel.State.Idle,
            is ScriptSetupViewModel.State.Saving,
            -> ScriptSetupViewModel.UiState.Loading
            is ScriptSetupViewModel.State.LoadingFailed -> ScriptSetupViewModel.UiState.Error
            is ScriptSetupViewModel.State.Done,
            ScriptSetupViewModel.State.Cancelled,
            -> ScriptSetupViewModel.UiState.Done
            is ScriptSetupViewModel.State.Loaded -> when (value) {
                is ScriptSetupViewModel.State.Loaded.Ready -> with(model) { value.toUiReadyState() }
                is ScriptSetupViewModel.State.Loaded.Saving.InProgress -> ScriptSetupViewModel.UiState.Loading
            }
        }
        // Null results are dropped, as with mapNotNull.
        if (mapped != null) {
            collector.emit(mapped)
        }
    }
}
