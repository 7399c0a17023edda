/*
 * Adapts a flow of SwitchSetupViewModel.State into UiState values: each collect subscribes to
 * upstream and hands every emission to a UiStateMapper built from the downstream collector and the
 * model.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SwitchSetupUiStateFlow(
    private val upstream: Flow<SwitchSetupViewModel.State>,
    private val model: SwitchSetupViewModel,
) : Flow<SwitchSetupViewModel.UiState> {

    override suspend fun collect(
        collector: FlowCollector<SwitchSetupViewModel.UiState>,
    ) {
        upstream.collect(
            UiStateMapper(collector, model),
        )
    }
}
