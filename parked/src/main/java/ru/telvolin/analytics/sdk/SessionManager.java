/*
 * Declares session lifecycle control, covering start and stop, tracking config state, and
 * suspend-style persistence of session and app state.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionManager {
    Object saveSession(SessionState sessionState, Continuation<? super Unit> continuation);

    Object saveState(AppState appState, Continuation<? super Unit> continuation);

    void start();

    void stop();

    void track(ConfigState configState);
}
