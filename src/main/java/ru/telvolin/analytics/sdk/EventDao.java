/*
 * Data-access contract for stored event items: insert, update with a count, delete, load, count
 * once or as a flow, and clear. Every method except observeCount finishes through a continuation.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface EventDao {
    Object insertEvents(List<EventItem> events, Continuation<? super Unit> continuation);

    Object updateEvent(EventItem event, int count, Continuation<? super Unit> continuation);

    Object deleteEvents(List<EventItem> events, Continuation<? super Unit> continuation);

    Object loadEvents(int limit, Continuation<? super List<EventItem>> continuation);

    /**
     * Emits the event count as a flow, unlike countEvents, which hands the count back once.
     */
    Flow<Integer> observeCount();

    Object countEvents(Continuation<? super Integer> continuation);

    Object clearEvents(Continuation<? super Unit> continuation);
}
