/*
 * Suspending storage of BlockedRequest records by string key: insert one record, look one up, or
 * delete one.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BlockedRequestDao {

    /**
     * Each method takes a Kotlin Continuation and returns either its result or the coroutine
     * suspension marker.
     */
    Object insert(BlockedRequest request, Continuation<? super Unit> continuation);

    Object getByKey(String requestKey, Continuation<? super BlockedRequest> continuation);

    Object deleteByKey(String requestKey, Continuation<? super Unit> continuation);
}
