/*
 * Creates ExternalDeviceStateRefreshUseCase objects, each backed by the DevicesRepository that the
 * stored provider returns when get() runs.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class ExternalDeviceStateRefreshUseCase_Factory implements Factory<ExternalDeviceStateRefreshUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * Only the provider is kept; the repository itself is never held by the factory.
   */
  public ExternalDeviceStateRefreshUseCase_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public ExternalDeviceStateRefreshUseCase get() {
    return newInstance(devicesRepositoryProvider.get());
  }

  public static ExternalDeviceStateRefreshUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new ExternalDeviceStateRefreshUseCase_Factory(devicesRepositoryProvider);
  }

  /**
   * Takes the repository directly, bypassing the provider, and always returns a new use case.
   */
  public static ExternalDeviceStateRefreshUseCase newInstance(DevicesRepository devicesRepository) {
    return new ExternalDeviceStateRefreshUseCase(devicesRepository);
  }
}
