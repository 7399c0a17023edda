/*
 * Declares sending a single outgoing event or a whole batch.
 */
package ru.telvolin.analytics.sdk;

public interface EventDispatcher {
    Object dispatch(OutgoingEvent outgoingEvent);

    Object dispatchBatch(EventBatch eventBatch);
}
