/*
 * Data-access contract for pending event items. It is shaped like EventDao, but getEvents takes no
 * limit argument and deletion takes a raw ArrayList and Continuation. Results arrive through
 * continuations, except observeCount, which returns a flow.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PendingEventDao {
    Object insertEvents(List<EventItem> events, Continuation<? super Unit> continuation);

    Object updateEvent(EventItem event, int attempts, Continuation<? super Unit> continuation);

    Object deleteEvents(ArrayList events, Continuation continuation);

    Object getEvents(Continuation<? super List<EventItem>> continuation);

    Object countEvents(Continuation<? super Integer> continuation);

    Flow<Integer> observeCount();

    Object clearEvents(Continuation<? super Unit> continuation);
}
