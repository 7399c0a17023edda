/*
 * Produces DsrHubConnectUseCase objects wired to a DevicesRepository obtained from the provider
 * given at construction.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class DsrHubConnectUseCase_Factory implements Factory<DsrHubConnectUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public DsrHubConnectUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public DsrHubConnectUseCase get() {
    // No caching happens here: each get() resolves the repository again and returns a new use
    // case.
    return newInstance(devicesRepositoryProvider.get());
  }

  /**
   * create() does nothing beyond calling the constructor with the same provider.
   */
  public static DsrHubConnectUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new DsrHubConnectUseCase_Factory(devicesRepositoryProvider);
  }

  public static DsrHubConnectUseCase newInstance(DevicesRepository devicesRepository) {
    return new DsrHubConnectUseCase(devicesRepository);
  }
}
