/*
 * Builds DaichiRepositoryImpl from a single DeviceRest. get() asks the provider for it on each
 * call and passes it to newInstance, which calls the constructor.
 */
package ru.dortavo.smarthome.features.devices.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest;

public final class DaichiRepositoryImpl_Factory implements Factory<DaichiRepositoryImpl> {
  private final Provider<DeviceRest> deviceRestProvider;

  public DaichiRepositoryImpl_Factory(Provider<DeviceRest> deviceRestProvider) {
    this.deviceRestProvider = deviceRestProvider;
  }

  @Override
  public DaichiRepositoryImpl get() {
    // The factory caches nothing; whether repeated get() calls share one DeviceRest depends on how
    // that provider is bound.
    return newInstance(deviceRestProvider.get());
  }

  public static DaichiRepositoryImpl_Factory create(Provider<DeviceRest> deviceRestProvider) {
    return new DaichiRepositoryImpl_Factory(deviceRestProvider);
  }

  public static DaichiRepositoryImpl newInstance(DeviceRest deviceRest) {
    return new DaichiRepositoryImpl(deviceRest);
  }
}
