/*
 * Supplies DeviceSettingsInfoMapper objects to Dagger through one shared factory, held in a lazily
 * loaded nested class; each get call builds a brand-new mapper.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info;

import dagger.internal.Factory;

public final class DeviceSettingsInfoMapper_Factory implements Factory<DeviceSettingsInfoMapper> {
  @Override
  public DeviceSettingsInfoMapper get() {
    return newInstance();
  }

  public static DeviceSettingsInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceSettingsInfoMapper newInstance() {
    return new DeviceSettingsInfoMapper();
  }

  /**
   * Loaded only on the first create call, so the shared factory is built once and only when
   * needed.
   */
  private static final class InstanceHolder {
    private static final DeviceSettingsInfoMapper_Factory INSTANCE = new DeviceSettingsInfoMapper_Factory();
  }
}
