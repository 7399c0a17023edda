/*
 * Produces GetawayCreateUseCase objects that wrap a DevicesRepository from the provider captured
 * at construction.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class GetawayCreateUseCase_Factory implements Factory<GetawayCreateUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetawayCreateUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetawayCreateUseCase get() {
    // The provider is queried per call, so repeated get() calls give separate use cases that may
    // share one repository if the provider is scoped.
    return newInstance(devicesRepositoryProvider.get());
  }

  public static GetawayCreateUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetawayCreateUseCase_Factory(devicesRepositoryProvider);
  }

  /**
   * Static path shared by get() and direct callers.
   */
  public static GetawayCreateUseCase newInstance(DevicesRepository devicesRepository) {
    return new GetawayCreateUseCase(devicesRepository);
  }
}
