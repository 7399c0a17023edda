/*
 * Passes a guard content state on to the wrapped collector only when its content is non-null, and
 * drops every null-content emission.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.security.model.GuardState

class GuardContentFilter(
    private val collector: FlowCollector<ContentState<GuardState>>,
) : FlowCollector<ContentState<GuardState>> {
    override suspend fun emit(value: ContentState<GuardState>) {
        value.content?.let { collector.emit(value) }
    }
}
