/*
 * Builds DeleteDsrHubUseCase objects around a DevicesRepository taken from the stored provider.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class DeleteDsrHubUseCase_Factory implements Factory<DeleteDsrHubUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public DeleteDsrHubUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public DeleteDsrHubUseCase get() {
    // The repository is fetched on every get(), so each new use case receives whatever instance
    // the provider yields at that moment.
    return newInstance(devicesRepositoryProvider.get());
  }

  public static DeleteDsrHubUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new DeleteDsrHubUseCase_Factory(devicesRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider, for callers already holding a repository.
   */
  public static DeleteDsrHubUseCase newInstance(DevicesRepository devicesRepository) {
    return new DeleteDsrHubUseCase(devicesRepository);
  }
}
