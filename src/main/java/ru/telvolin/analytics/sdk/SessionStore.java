/*
 * A suspending read of a SessionEntity, and a suspending write of one, both overloaded as store.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionStore {
    Object store(Continuation<? super SessionEntity> continuation);

    Object store(SessionEntity session, Continuation<? super Unit> continuation);
}
