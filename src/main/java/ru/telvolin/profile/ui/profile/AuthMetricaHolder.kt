/*
 * Pairs the analytics tracker with the fixed group, category and source used to tag
 * AuthViewModel's id-token events.
 */
package ru.telvolin.profile.ui.profile

import ru.telvolin.profile.core.metrica.AnalyticsTracker
import ru.telvolin.profile.core.metrica.EventCategory
import ru.telvolin.profile.core.metrica.EventGroup
import ru.telvolin.profile.core.metrica.EventSource

internal class AuthMetricaHolder(val emitter: AnalyticsTracker) {

    companion object {
        val group: EventGroup = EventGroup.WIDGET

        val category: EventCategory = EventCategory.WIDGET

        val source: EventSource = EventSource.WEBVIEW
    }
}
