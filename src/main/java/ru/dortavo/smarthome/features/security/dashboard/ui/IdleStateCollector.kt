/*
 * Publishes each Idle state into the view model's state holder, then requests alarm popups
 * whenever the view model flags them as needed.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.flow.FlowCollector

internal class IdleStateCollector(
    private val viewModel: SecurityDashboardViewModel,
) : FlowCollector<SecurityDashboardViewModel.State.Idle> {
    override suspend fun emit(value: SecurityDashboardViewModel.State.Idle) {
        viewModel._state.value = value
        if (viewModel.needAlarmPopupShow) {
            viewModel.requestAlarmPopups()
        }
    }
}
