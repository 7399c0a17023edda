/*
 * Describes an analytics event for an element change and converts it into an AnalyticsEvent.
 * resolveAnalyticsEvent passes the category, label, fixed action, a null fourth argument, the
 * built event name, the screen name and, as a named argument, the content. The event name is built
 * from category, the "change" prefix, label and content.
 */
package ru.dortavo.smarthome.features.devices.ui.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsEvent
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsEventNameBuilder

@Parcelize
data class AnalyticsChangeElementEvent(
    val screenName: String,
    val eventLabel: String,
    val eventContent: String,
    val eventCategory: String = "vidzhety"
) : Parcelable {

    /**
     * A getter declared in the class body, not a constructor property, so it is left out of the
     * parcel and of data-class equals and copy.
     */
    val eventAction: String
        get() = "element_change"

    fun resolveAnalyticsEvent(): AnalyticsEvent {
        return AnalyticsEvent(
            eventCategory,
            eventLabel,
            eventAction,
            null,
            resolveEventName(),
            screenName,
            eventContent = eventContent,
        )
    }

    /**
     * Parts are appended in a fixed order (category, prefix, label, content), so reordering these
     * calls changes every event name.
     */
    private fun resolveEventName(): String {
        val eventName = AnalyticsEventNameBuilder()
            .appendPart(eventCategory)
            .appendPart(PREFIX)
            .appendPart(eventLabel)
            .appendPart(eventContent)
        return eventName.build()
    }

    private companion object {
        @Deprecated("All GearButton elements now named so")
        const val PREFIX = "change"
    }
}
