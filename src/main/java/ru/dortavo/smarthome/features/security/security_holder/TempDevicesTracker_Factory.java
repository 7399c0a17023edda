/*
 * Supplies TempDevicesTracker objects by passing the DevicesRepository from its provider to the
 * constructor. Each get call returns a new tracker, and this tracker is one of
 * SecurityStateHolder's constructor arguments.
 */
package ru.dortavo.smarthome.features.security.security_holder;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class TempDevicesTracker_Factory implements Factory<TempDevicesTracker> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public TempDevicesTracker_Factory(Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public TempDevicesTracker get() {
    return newInstance(devicesRepositoryProvider.get());
  }

  public static TempDevicesTracker_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new TempDevicesTracker_Factory(devicesRepositoryProvider);
  }

  /**
   * Usable without providers when a repository is already at hand.
   */
  public static TempDevicesTracker newInstance(DevicesRepository devicesRepository) {
    return new TempDevicesTracker(devicesRepository);
  }
}
