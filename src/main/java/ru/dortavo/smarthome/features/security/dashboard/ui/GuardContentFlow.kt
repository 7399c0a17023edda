/*
 * Wraps an upstream guard-state flow so that each collection goes through GuardContentFilter, and
 * collectors only receive states whose content is non-null.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.security.model.GuardState

class GuardContentFlow(
    private val upstream: Flow<ContentState<GuardState>>,
) : Flow<ContentState<GuardState>> {
    override suspend fun collect(collector: FlowCollector<ContentState<GuardState>>) {
        upstream.collect(GuardContentFilter(collector))
    }
}
