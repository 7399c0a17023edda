/*
 * Forwards only LoadMoreLogRecords actions and discards all others, which separates paging
 * requests from the rest of the action stream.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.flow.FlowCollector

class LoadMoreLogRecordsFilter(
    private val collector: FlowCollector<SecurityDashboardViewModel.Action>,
) : FlowCollector<SecurityDashboardViewModel.Action> {
    override suspend fun emit(value: SecurityDashboardViewModel.Action) {
        when (value) {
            SecurityDashboardViewModel.Action.LoadMoreLogRecords -> collector.emit(value)
            else -> Unit
        }
    }
}
