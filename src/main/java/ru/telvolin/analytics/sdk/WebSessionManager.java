/*
 * A contract for web sessions. A suspending applySettings takes two flags and yields a
 * SessionState. Shared string flows carry errors, events and states. A session query item can be
 * read suspending or blocking, and the blocking form may throw InterruptedException.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;

public interface WebSessionManager {
    Object applySettings(boolean z, boolean z2, Continuation<? super SessionState> continuation);

    SharedFlow<String> getErrors();

    SharedFlow<String> getEvents();

    Integer getQueryItemIndex(String url, String parameterName);

    Object getWebSessionQueryItemAsync(String str, Continuation<? super String> continuation);

    String getWebSessionQueryItemBlocking(String str) throws InterruptedException;

    SharedFlow<String> getStates();
}
