/*
 * Converts both an Event and an Event2 into an Event2, giving callers one output type.
 */
package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.publicapi.event.Event;
import ru.telvolin.analytics.sdk.publicapi.event2.Event2;

public interface EventConverter {
    Event2 convert(Event event);

    Event2 convert(Event2 event2);
}
