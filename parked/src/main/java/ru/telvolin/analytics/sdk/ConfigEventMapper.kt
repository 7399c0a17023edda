/*
 * Turns an Event2 into an EventPayload through AttachmentManager, using the event config read from
 * the holder's current state at each call.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.publicapi.event2.Event2

internal class ConfigEventMapper(
    private val configProvider: StateHolder
) : EventPayloadConverter {
    override fun convert(event: Event2): EventPayload {
        val state = configProvider.currentState
        return AttachmentManager.toPayload(event, state.eventConfig)
    }
}
