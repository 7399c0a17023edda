/*
 * Defines the analytics payloads: a Screen carrying a path-like name, and an Event carrying a flat
 * set of string fields. A Screen builds Events through asEvent, which copies its name into the
 * Event and turns enum arguments into strings, so an Event built this way has the screenName of
 * the screen that made it.
 */
package ru.landedex.sossdk.events

sealed interface SosSdkAnalyticsEvent {

    val screenName: String

    /**
     * A single non-null String argument resolves to this primary constructor and is kept
     * unchanged. Otherwise the vararg constructor drops nulls, so Screen("a", null, "b") gives
     * "/a/b" and Screen() gives "/".
     */
    data class Screen(override val screenName: String) : SosSdkAnalyticsEvent {

        // Joins the non-null parts into a path that starts with "/"
        constructor(vararg part: String?) : this(
            listOfNotNull(*part).joinToString("/", prefix = "/")
        )

        /**
         * Converts category, action and interaction type with toString and takes screenName from
         * this Screen; optional fields stay null unless given.
         */
        internal fun asEvent(
            asm: String,
            /**
             * Доступные значения:
             * dobavlenie_sos,
             * sos,
             * gbr,
             * nastroiki_sos,
             * dogovor
             **/
            eventCategory: EventCategory,
            eventAction: EventAction,
            /**
             * название объекта взаимодействия
             **/
            eventLabel: String,
            interactionType: InteractionType,
            eventContent: String? = null,
            eventContext: String? = null,
            buttonLocation: String? = null,
            productName: String? = null,
        ): Event {
            return Event(
                asm = asm,
                eventCategory = eventCategory.toString(),
                eventAction = eventAction.toString(),
                eventLabel = eventLabel,
                interactionType = interactionType.toString(),
                screenName = screenName,
                eventContent = eventContent,
                eventContext = eventContext,
                buttonLocation = buttonLocation,
                productName = productName,
            )
        }

        /**
         * Same as the overload above, but the category is passed through as a raw string, so it is
         * not limited to EventCategory values.
         */
        internal fun asEvent(
            asm: String,
            /**
             * Доступные значения:
             * dobavlenie_sos,
             * sos,
             * gbr,
             * nastroiki_sos,
             * dogovor
             **/
            eventCategory: String,
            eventAction: EventAction,
            /**
             * название объекта взаимодействия
             **/
            eventLabel: String,
            interactionType: InteractionType,
            eventContent: String? = null,
            eventContext: String? = null,
            buttonLocation: String? = null,
            productName: String? = null,
        ): Event {
            return Event(
                asm = asm,
                eventCategory = eventCategory,
                eventAction = eventAction.toString(),
                eventLabel = eventLabel,
                interactionType = interactionType.toString(),
                screenName = this.screenName,
                eventContent = eventContent,
                eventContext = eventContext,
                buttonLocation = buttonLocation,
                productName = productName,
            )
        }
    }

    /**
     * Flat event record; as a data class, two Events with equal fields are equal.
     */
    data class Event(
        val asm: String,
        val eventCategory: String,
        val eventAction: String,
        val eventLabel: String,
        val interactionType: String,
        override val screenName: String,
        val eventContent: String? = null,
        val eventContext: String? = null,
        val buttonLocation: String? = null,
        val productName: String? = null,
    ) : SosSdkAnalyticsEvent

    companion object
}
