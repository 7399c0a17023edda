/*
 * Converts each incoming State to a UiState with viewModel.toUiState on the computation
 * dispatcher.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class StateToUiStateCollector(
    private val collector: FlowCollector<SecurityDashboardViewModel.UiState>,
    private val dispatchers: Dispatchers,
    private val viewModel: SecurityDashboardViewModel
) : FlowCollector<SecurityDashboardViewModel.State> {

    override suspend fun emit(value: SecurityDashboardViewModel.State) {
        val uiState = withContext(dispatchers.computation) { viewModel.toUiState(value) }
        // Emitting only after withContext returns keeps emission in the collecting coroutine's
        // context, which Flow requires.
        collector.emit(uiState)
    }
}
