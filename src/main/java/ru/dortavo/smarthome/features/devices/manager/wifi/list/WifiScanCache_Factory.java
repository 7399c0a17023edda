/*
 * Supplies WifiScanCache objects, which need no dependencies. create() always returns one lazily
 * created factory, yet each get() builds a separate cache.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi.list;

import dagger.internal.Factory;

public final class WifiScanCache_Factory implements Factory<WifiScanCache> {
  @Override
  public WifiScanCache get() {
    return newInstance();
  }

  public static WifiScanCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WifiScanCache newInstance() {
    return new WifiScanCache();
  }

  private static final class InstanceHolder {
    private static final WifiScanCache_Factory INSTANCE = new WifiScanCache_Factory();
  }
}
