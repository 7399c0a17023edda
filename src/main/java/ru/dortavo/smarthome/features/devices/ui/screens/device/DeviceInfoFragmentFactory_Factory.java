/*
 * Builds DeviceInfoFragmentFactory objects for Dagger by passing a DevicesRepository taken from
 * its provider to the constructor.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class DeviceInfoFragmentFactory_Factory implements Factory<DeviceInfoFragmentFactory> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public DeviceInfoFragmentFactory_Factory(Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  /**
   * Returns a new factory on every call; the repository comes from devicesRepositoryProvider.get()
   * each time, so whether factories share one depends on that provider's binding.
   */
  @Override
  public DeviceInfoFragmentFactory get() {
    return newInstance(devicesRepositoryProvider.get());
  }

  public static DeviceInfoFragmentFactory_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new DeviceInfoFragmentFactory_Factory(devicesRepositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository.
   */
  public static DeviceInfoFragmentFactory newInstance(DevicesRepository devicesRepository) {
    return new DeviceInfoFragmentFactory(devicesRepository);
  }
}
