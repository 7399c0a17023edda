/*
 * Hands out new DaichiCapabilitiesParseUseCase objects through one shared factory, since the use
 * case needs no dependencies.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

public final class DaichiCapabilitiesParseUseCase_Factory implements Factory<DaichiCapabilitiesParseUseCase> {
  @Override
  public DaichiCapabilitiesParseUseCase get() {
    return newInstance();
  }

  public static DaichiCapabilitiesParseUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DaichiCapabilitiesParseUseCase newInstance() {
    return new DaichiCapabilitiesParseUseCase();
  }

  /**
   * Loaded only when create() first runs, which the JVM makes a one-time, thread-safe
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final DaichiCapabilitiesParseUseCase_Factory INSTANCE = new DaichiCapabilitiesParseUseCase_Factory();
  }
}
