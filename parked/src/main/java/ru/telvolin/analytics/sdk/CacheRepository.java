/*
 * Declares the contract for a cache holding state changes: apply a change, take a snapshot, or
 * remove an entry.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CacheRepository {
    Unit applyChange(StateChange stateChange);

    Object removeEntry(String str, Continuation<? super Unit> continuation);

    CacheStore getCache();

    StateChange getSnapshot();
}
