/*
 * Supplies DsrHubInfoUseCase objects built on the devices repository, resolving the repository
 * through its provider each time get() runs.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class DsrHubInfoUseCase_Factory implements Factory<DsrHubInfoUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public DsrHubInfoUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public DsrHubInfoUseCase get() {
    // The resolved repository is passed straight to newInstance, which is the only place in this
    // class that calls the use case constructor.
    return newInstance(devicesRepositoryProvider.get());
  }

  public static DsrHubInfoUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new DsrHubInfoUseCase_Factory(devicesRepositoryProvider);
  }

  public static DsrHubInfoUseCase newInstance(DevicesRepository devicesRepository) {
    return new DsrHubInfoUseCase(devicesRepository);
  }
}
