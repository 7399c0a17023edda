/*
 * One suspending unit of work that completes with Unit.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendTask {

    Object execute(Continuation<? super Unit> continuation);

}
