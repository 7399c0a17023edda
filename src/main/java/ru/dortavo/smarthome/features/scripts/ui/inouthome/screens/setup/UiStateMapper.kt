/*
 * Converts each internal State into a UiState and hands it straight to the wrapped collector.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

internal class UiStateMapper(
    private val collector: FlowCollector<SwitchSetupViewModel.UiState>,
    private val model: SwitchSetupViewModel,
) : FlowCollector<SwitchSetupViewModel.State> {
    override suspend fun emit(value: SwitchSetupViewModel.State) {
        collector.emit(
            when (value) {
                // Idle and any Loading state both surface as UiState.Loading.
                SwitchSetupViewModel.State.Idle,
                is SwitchSetupViewModel.State.Loading,
                -> SwitchSetupViewModel.UiState.Loading

                // SwitchesError also shows as Loading. Only SwitchesReady becomes Ready, with its
                // switch map converted by the model's toUi extension.
                SwitchSetupViewModel.State.SwitchesError -> SwitchSetupViewModel.UiState.Loading
                is SwitchSetupViewModel.State.SwitchesReady -> SwitchSetupViewModel.UiState.Ready(with(model) { value.actionSwitchMap.toUi() })
            },
        )
    }
}
