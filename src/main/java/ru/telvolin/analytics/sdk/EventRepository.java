/*
 * Suspending access to stored EventItem records: insert a list, clear all, update one record's
 * attempt count, handle several records, read a limited batch, and count them. observeCount is the
 * only method that does not suspend. It returns a Flow of the count.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface EventRepository {

    Object insertAll(List<EventItem> events, Continuation<? super Unit> continuation);

    Object clearAll(Continuation<? super Unit> continuation);

    Object updateAttempts(EventItem event, int attempts, Continuation<? super Unit> continuation);

    Object handleMultiple(ArrayList events, Continuation continuation);

    Object getBatch(int limit, Continuation<? super List<EventItem>> continuation);

    Object count(Continuation<? super Integer> continuation);

    Flow<Integer> observeCount();
}
