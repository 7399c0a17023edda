package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect call starts its own upstream collection, wrapped in a
 * UiStateMapCollector bound to this model.
 */
class SwitchSetupUiStateFlow(
    private val upstream: Flow<InOutHomeSetupReducerImpl.UiModel>,
    private val model: SwitchSetupViewModel,
) : Flow<SwitchSetupViewModel.UiState> {

    override suspend fun collect(
        collector: FlowCollector<SwitchSetupViewModel.UiState>,
    ) {
        upstream.collect(
            UiStateMapCollector(collector, model),
        )
    }
}
