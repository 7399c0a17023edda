/*
 * Builds TimezoneListUseCase, which takes no dependencies, so the factory has no state and a
 * single instance of it is shared.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

public final class TimezoneListUseCase_Factory implements Factory<TimezoneListUseCase> {
  @Override
  public TimezoneListUseCase get() {
    return newInstance();
  }

  public static TimezoneListUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimezoneListUseCase newInstance() {
    return new TimezoneListUseCase();
  }

  /**
   * The JVM initialises this nested class on the first create call, so the shared factory is built
   * once and lazily.
   */
  private static final class InstanceHolder {
    private static final TimezoneListUseCase_Factory INSTANCE = new TimezoneListUseCase_Factory();
  }
}
