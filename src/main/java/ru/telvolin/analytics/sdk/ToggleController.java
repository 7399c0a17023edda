/*
 * Switches suspension on or off as a suspend call.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ToggleController {
  Object setSuspended(boolean suspended, Continuation<? super Unit> continuation);
}
