/*
 * Exposes session state as a StateFlow and a SharedFlow of events, plus a suspend fetch, a code
 * lookup and a pause toggle.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface StateManager {
  StateFlow<SessionState> getState();

  Integer resolveCode(String str, String str2);

  Object fetchState(boolean z, boolean z2, Continuation<? super SessionState> continuation);

  SharedFlow<SessionState> getEvents();

  Object setPaused(boolean paused, Continuation<? super Unit> continuation);

  final class StateHelper {
    /**
     * Shortcut that calls fetchState with false and true as its two flags.
     */
    public static Object fetchStateOnce(StateManager ctx, Continuation<? super SessionState> continuation) {
      return ctx.fetchState(false, true, continuation);
    }
  }
}
