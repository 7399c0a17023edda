/*
 * Forwards every action except LoadMoreLogRecords, the exact complement of
 * LoadMoreLogRecordsFilter. Together the two split one action stream with no overlap.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.flow.FlowCollector

class NonLoadMoreLogRecordsFilter(
    private val collector: FlowCollector<SecurityDashboardViewModel.Action>,
) : FlowCollector<SecurityDashboardViewModel.Action> {
    override suspend fun emit(value: SecurityDashboardViewModel.Action) {
        when (value) {
            SecurityDashboardViewModel.Action.LoadMoreLogRecords -> Unit
            else -> collector.emit(value)
        }
    }
}
