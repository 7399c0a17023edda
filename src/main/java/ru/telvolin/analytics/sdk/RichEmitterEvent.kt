/*
 * Pairs an EventItem with an optional Long that may be null.
 */
package ru.telvolin.analytics.sdk

internal data class RichEmitterEvent(
    val event: EventItem,
    val eventIdWithSessionRemovedEvent: Long?
)
