/*
 * Hands out Kotlin's shared IO dispatcher, meant for blocking work.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcherProvider implements DispatcherProvider {
  @Override
  public final CoroutineDispatcher getDispatcher() {
    return Dispatchers.getIO();
  }
}
