/*
 * Analytics contract: identifiers are set first and kept, then custom events are reported field by
 * field or as an AnalyticsEvent, and screen views by name alone.
 */
package ru.dortavo.smarthome.core.infra.analytics

import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsEvent

interface AnalyticsEventTracker {
    fun setUserId(guid: String?)

    fun setAppsflyerId(appsFlyerId: String?)

    /**
     * In the shown implementation, actionGroup selects the interaction type, so its empty default
     * yields a plain interaction.
     */
    fun trackEvent(
        eventCategory: String,
        eventLabel: String,
        eventAction: String?,
        buttonLocation: String?,
        eventName: String,
        screenName: String,
        actionGroup: String = "",
        eventContext: String = "",
        eventContent: String? = null,
        productName: String? = null
    )

    fun trackEvent(event: AnalyticsEvent)

    fun trackScreenEvent(screenName: String)
}
