/*
 * Exposes an action flow that wraps each collector in LoadMoreLogRecordsFilter, so only load-more
 * actions reach it.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreLogRecordsFlow(
    private val upstream: Flow<SecurityDashboardViewModel.Action>,
) : Flow<SecurityDashboardViewModel.Action> {
    override suspend fun collect(collector: FlowCollector<SecurityDashboardViewModel.Action>) {
        upstream.collect(LoadMoreLogRecordsFilter(collector))
    }
}
