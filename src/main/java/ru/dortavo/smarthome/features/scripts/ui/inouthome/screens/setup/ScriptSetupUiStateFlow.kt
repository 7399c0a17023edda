/*
 * Exposes the view model's State flow as a Flow of UiState, mapping each value as it is collected.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * `Flow<UiState>` that collects the upstream [ScriptSetupViewModel.State] flow
 * through a [ScriptSetupUiStateCollector].
 */
class ScriptSetupUiStateFlow(
    private val upstream: Flow<ScriptSetupViewModel.State>,
    private val model: ScriptSetupViewModel,
) : Flow<ScriptSetupViewModel.UiState> {
    override suspend fun collect(collector: FlowCollector<ScriptSetupViewModel.UiState>) {
        // Each collect call starts its own upstream collection with a fresh collector wrapper, so
        // the mapping runs separately for every subscriber.
        upstream.collect(ScriptSetupUiStateCollector(collector, model))
    }
}
