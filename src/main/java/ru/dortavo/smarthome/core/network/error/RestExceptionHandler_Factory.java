/*
 * Creates RestExceptionHandler objects, which take no dependencies. get() builds a new handler on
 * each call.
 */
package ru.dortavo.smarthome.core.network.error;

import dagger.internal.Factory;

public final class RestExceptionHandler_Factory implements Factory<RestExceptionHandler> {
  @Override
  public RestExceptionHandler get() {
    return newInstance();
  }

  public static RestExceptionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestExceptionHandler newInstance() {
    return new RestExceptionHandler();
  }

  /**
   * The nested holder delays creating the single shared factory until create() is first called.
   * JVM class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final RestExceptionHandler_Factory INSTANCE = new RestExceptionHandler_Factory();
  }
}
