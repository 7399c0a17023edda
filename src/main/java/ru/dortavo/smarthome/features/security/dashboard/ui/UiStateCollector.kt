/*
 * Stores each emitted UiState into the view model's _uiState value; nothing is forwarded further.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector(
    private val viewModel: SecurityDashboardViewModel
) : FlowCollector<SecurityDashboardViewModel.UiState> {

    override suspend fun emit(value: SecurityDashboardViewModel.UiState) {
        viewModel._uiState.value = value
    }
}
