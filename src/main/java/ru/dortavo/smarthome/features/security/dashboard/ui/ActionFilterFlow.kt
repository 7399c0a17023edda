package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionFilterFlow(
    private val upstream: Flow<SecurityDashboardViewModel.Action>
) : Flow<SecurityDashboardViewModel.Action> {

    /**
     * Every collection wraps its collector in a new NonLoadMoreLogRecordsFilter, so no collector
     * instance is shared.
     */
    override suspend fun collect(collector: FlowCollector<SecurityDashboardViewModel.Action>) =
        upstream.collect(NonLoadMoreLogRecordsFilter(collector))
}
