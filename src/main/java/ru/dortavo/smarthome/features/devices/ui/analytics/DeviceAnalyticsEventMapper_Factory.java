/*
 * Supplies DeviceAnalyticsEventMapper objects, which take no dependencies; each get() builds a new
 * mapper through newInstance().
 */
package ru.dortavo.smarthome.features.devices.ui.analytics;

import dagger.internal.Factory;

public final class DeviceAnalyticsEventMapper_Factory implements Factory<DeviceAnalyticsEventMapper> {
  @Override
  public DeviceAnalyticsEventMapper get() {
    return newInstance();
  }

  public static DeviceAnalyticsEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceAnalyticsEventMapper newInstance() {
    return new DeviceAnalyticsEventMapper();
  }

  /**
   * The JVM initialises this holder on first access from create(), giving a lazily built, shared
   * factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DeviceAnalyticsEventMapper_Factory INSTANCE = new DeviceAnalyticsEventMapper_Factory();
  }
}
