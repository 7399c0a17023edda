/*
 * Supplies CameraTariffScreenProvider instances for Dagger; the factory needs no dependencies, so
 * one shared factory object serves every request, and each get() builds a new provider.
 */
package ru.dortavo.smarthome.features.camera.domain.tariff;

import dagger.internal.Factory;

public final class CameraTariffScreenProvider_Factory implements Factory<CameraTariffScreenProvider> {
  @Override
  public CameraTariffScreenProvider get() {
    return newInstance();
  }

  public static CameraTariffScreenProvider_Factory create() {
    // Returns the single factory held by InstanceHolder instead of allocating a new factory per
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static CameraTariffScreenProvider newInstance() {
    return new CameraTariffScreenProvider();
  }

  /**
   * The JVM initializes this holder class only when create() first reads INSTANCE, so the shared
   * factory is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final CameraTariffScreenProvider_Factory INSTANCE = new CameraTariffScreenProvider_Factory();
  }
}
