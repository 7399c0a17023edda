/*
 * Turns one EventDto into an EventPayload through a single map call.
 */
package ru.telvolin.analytics.sdk;

public interface Mapper {

    EventPayload map(EventDto dto);
}
