/*
 * Builds DsrHubInstructionUseCase objects from a resources provider and a connection repository.
 * The field called resourcesProvider is itself a Provider of ResourcesProvider, so get() calls it
 * to obtain the ResourcesProvider value before passing it on.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.ConnectRepository;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class DsrHubInstructionUseCase_Factory implements Factory<DsrHubInstructionUseCase> {
  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Holds the ConnectRepository source that becomes the use case's second argument.
   */
  private final Provider<ConnectRepository> connectionInfoRepositoryProvider;

  public DsrHubInstructionUseCase_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<ConnectRepository> connectionInfoRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.connectionInfoRepositoryProvider = connectionInfoRepositoryProvider;
  }

  @Override
  public DsrHubInstructionUseCase get() {
    // Resources come first and the connection repository second, matching newInstance and the use
    // case constructor.
    return newInstance(resourcesProvider.get(), connectionInfoRepositoryProvider.get());
  }

  public static DsrHubInstructionUseCase_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ConnectRepository> connectionInfoRepositoryProvider) {
    return new DsrHubInstructionUseCase_Factory(resourcesProvider, connectionInfoRepositoryProvider);
  }

  public static DsrHubInstructionUseCase newInstance(ResourcesProvider resources,
      ConnectRepository connectionInfoRepository) {
    return new DsrHubInstructionUseCase(resources, connectionInfoRepository);
  }
}
