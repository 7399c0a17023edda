/*
 * Each collection wraps the collector in a new StateToUiStateCollector and collects upstream
 * through it, so every State arrives downstream as a UiState.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StateToUiStateFlow(
    private val upstream: Flow<SecurityDashboardViewModel.State>,
    private val dispatchers: Dispatchers,
    private val viewModel: SecurityDashboardViewModel
) : Flow<SecurityDashboardViewModel.UiState> {

    override suspend fun collect(collector: FlowCollector<SecurityDashboardViewModel.UiState>) {
        upstream.collect(StateToUiStateCollector(collector, dispatchers, viewModel))
    }
}
