/*
 * Both kinds compute params in a getter, so each read builds a new map from the current fields.
 * CustomEvent2 takes any keys from the caller, while MtsEvent2 maps its fixed fields to
 * MtsDimensions keys. Every value becomes a string and null values are dropped, so the collector
 * never receives a null.
 */
package ru.telvolin.analytics.sdk.publicapi.event2

import ru.telvolin.analytics.sdk.publicapi.MtsDimensions
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AccountType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AppTheme
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AuthType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.ButtonLocation
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.CurrentTariff
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EAction
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.InteractionType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.TouchPoint

/** A tracked event; [params] are the dimensions sent to the collector (null values are left out). */
public sealed class Event2 {

    /**
     * Keys are dimension names and values their text; callers read this map, not the separate
     * fields.
     */
    public abstract val params: Map<String, String>

    /** An event given by name and its own parameters. */
    public data class CustomEvent2(
        public val eventName: String,
        public val eventParams: Map<String, Any?> = emptyMap()
    ) : Event2() {
        // buildMap keeps insertion order, so the event name comes first.
        override val params: Map<String, String>
            get() = buildMap {
                // The event name is added before the caller's parameters. A parameter whose key
                // equals MtsDimensions.EVENT_NAME therefore overwrites it, since the later put
                // wins.
                put(MtsDimensions.EVENT_NAME, eventName)
                // Values are converted with toString, e.g. eventName "buy" with eventParams price
                // 10 and note null gives EVENT_NAME "buy" and price "10"; note is left out.
                eventParams.forEach { (key, value) -> if (value != null) put(key, value.toString()) }
            }
    }

    /** An event of the operator's contract. */
    public data class MtsEvent2(
        public val eventName: EName,
        public val eventCategory: String? = null,
        public val eventLabel: String? = null,
        public val eventContent: String? = null,
        public val eventContext: String? = null,
        public val interactionType: InteractionType? = null,
        public val touchpoint: TouchPoint? = null,
        public val buttonLocation: ButtonLocation? = null,
        public val action: EAction? = null,
        public val mtsClientId: String? = null,
        public val sessionId: String? = null,
        public val hitId: String? = null,
        public val timestamp: String? = null,
        public val userId: String? = null,
        public val deviceId: String? = null,
        public val uaId: AuthType? = null,
        public val projectName: String? = null,
        public val productName: String? = null,
        public val afId: String? = null,
        public val screenName: String? = null,
        public val accountType: AccountType? = null,
        public val currentTariff: CurrentTariff? = null,
        public val appTheme: AppTheme? = null
    ) : Event2() {
        /**
         * mapNotNull drops only null values, so empty strings such as EAction.empty still reach
         * the map. For example, MtsEvent2(EName.Screen(), screenName = "main") gives EVENT_NAME
         * "screen" and SCREEN_NAME "main" and nothing else.
         */
        override val params: Map<String, String>
            get() = listOf(
                MtsDimensions.EVENT_NAME to eventName.value,
                MtsDimensions.EVENT_CATEGORY to eventCategory,
                MtsDimensions.EVENT_LABEL to eventLabel,
                MtsDimensions.EVENT_CONTENT to eventContent,
                MtsDimensions.EVENT_CONTEXT to eventContext,
                MtsDimensions.INTERACTION_TYPE to interactionType?.value,
                MtsDimensions.TOUCH_POINT to touchpoint?.value,
                MtsDimensions.BUTTON_LOCATION to buttonLocation?.value,
                MtsDimensions.EVENT_ACTION to action?.value,
                MtsDimensions.MCLIENT_ID to mtsClientId,
                MtsDimensions.SESSION_ID to sessionId,
                MtsDimensions.HIT_ID to hitId,
                MtsDimensions.TIME_STAMP to timestamp,
                MtsDimensions.USER_ID to userId,
                MtsDimensions.D_ID to deviceId,
                MtsDimensions.USER_AUTH to uaId?.value,
                MtsDimensions.PROJECT_NAME to projectName,
                MtsDimensions.PRODUCT_NAME to productName,
                MtsDimensions.APPS_FLYER_ID to afId,
                MtsDimensions.SCREEN_NAME to screenName,
                MtsDimensions.ACCOUNT_TYPE to accountType?.value,
                MtsDimensions.CURRENT_TARIFF to currentTariff?.value,
                MtsDimensions.APP_THEME to appTheme?.value
            ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    }
}
