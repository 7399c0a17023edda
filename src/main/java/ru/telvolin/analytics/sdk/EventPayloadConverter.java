/*
 * Maps an Event2 from the public API into an EventPayload.
 */
package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.publicapi.event2.Event2;

public interface EventPayloadConverter {
    EventPayload convert(Event2 event);
}
