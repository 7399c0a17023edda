/*
 * Creates CheckCameraSubscriptionUseCase objects for Dagger, each built around an
 * EnablementPlatformRepository taken from a single provider.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;

public final class CheckCameraSubscriptionUseCase_Factory implements Factory<CheckCameraSubscriptionUseCase> {
  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  public CheckCameraSubscriptionUseCase_Factory(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider) {
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
  }

  @Override
  public CheckCameraSubscriptionUseCase get() {
    // Every call asks the provider again and constructs a new use case, so whether the repository
    // is shared depends on how that provider is scoped.
    return newInstance(enablementPlatformRepositoryProvider.get());
  }

  public static CheckCameraSubscriptionUseCase_Factory create(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider) {
    // Only stores the provider; the repository is not requested until get is called.
    return new CheckCameraSubscriptionUseCase_Factory(enablementPlatformRepositoryProvider);
  }

  public static CheckCameraSubscriptionUseCase newInstance(
      EnablementPlatformRepository enablementPlatformRepository) {
    return new CheckCameraSubscriptionUseCase(enablementPlatformRepository);
  }
}
