/*
 * Handles a StateInfo value and offers a reset of the handler.
 */
package ru.telvolin.analytics.sdk;

public interface StateHandler {
  Object handleState(StateInfo stateInfo);

  void reset();
}
