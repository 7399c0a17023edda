/*
 * Supplies a list of session items to whoever reads events from this source.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

public interface EventSource2 {
    List<SessionItem> getEvents();
}
