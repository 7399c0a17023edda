/*
 * Abstracts which coroutine dispatcher is handed out, so the implementation can be swapped.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
  CoroutineDispatcher getDispatcher();
}
