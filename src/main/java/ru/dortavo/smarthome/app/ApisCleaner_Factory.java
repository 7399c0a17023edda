/*
 * Dagger factory with no inputs, where get() and newInstance() each build a new ApisCleaner.
 */
package ru.dortavo.smarthome.app;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApisCleaner_Factory implements Factory<ApisCleaner> {
  @Override
  public ApisCleaner get() {
    return newInstance();
  }

  public static ApisCleaner_Factory create() {
    // Returns the one factory held by InstanceHolder, while each get() on it still builds a fresh
    // ApisCleaner.
    return InstanceHolder.INSTANCE;
  }

  public static ApisCleaner newInstance() {
    return new ApisCleaner();
  }

  private static final class InstanceHolder {
    private static final ApisCleaner_Factory INSTANCE = new ApisCleaner_Factory();
  }
}
