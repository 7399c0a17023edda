/*
 * Builds GetSubscriptionsForCameraUseCase objects for Dagger around an
 * EnablementPlatformRepository supplied by one provider, which get resolves and forwards to
 * newInstance.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;

public final class GetSubscriptionsForCameraUseCase_Factory implements Factory<GetSubscriptionsForCameraUseCase> {
  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  public GetSubscriptionsForCameraUseCase_Factory(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider) {
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
  }

  @Override
  public GetSubscriptionsForCameraUseCase get() {
    // The repository is fetched on each call rather than once in the constructor. If the provider
    // returns different objects, each use case gets its own repository.
    return newInstance(enablementPlatformRepositoryProvider.get());
  }

  public static GetSubscriptionsForCameraUseCase_Factory create(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider) {
    return new GetSubscriptionsForCameraUseCase_Factory(enablementPlatformRepositoryProvider);
  }

  /**
   * Also usable without providers when a repository is already at hand.
   */
  public static GetSubscriptionsForCameraUseCase newInstance(
      EnablementPlatformRepository enablementPlatformRepository) {
    return new GetSubscriptionsForCameraUseCase(enablementPlatformRepository);
  }
}
