/*
 * Produces FindPaidCameraTariffUseCaseImpl objects for Dagger. The only dependency is an
 * EnablementPlatformRepository, which is read from the stored provider at each get and passed
 * through newInstance to the constructor.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;

public final class FindPaidCameraTariffUseCaseImpl_Factory implements Factory<FindPaidCameraTariffUseCaseImpl> {
  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  public FindPaidCameraTariffUseCaseImpl_Factory(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider) {
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
  }

  @Override
  public FindPaidCameraTariffUseCaseImpl get() {
    // No instance is cached, so two get calls yield two separate use case objects.
    return newInstance(enablementPlatformRepositoryProvider.get());
  }

  public static FindPaidCameraTariffUseCaseImpl_Factory create(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider) {
    return new FindPaidCameraTariffUseCaseImpl_Factory(enablementPlatformRepositoryProvider);
  }

  /**
   * Static entry point for building the use case directly from a repository, skipping the
   * provider.
   */
  public static FindPaidCameraTariffUseCaseImpl newInstance(
      EnablementPlatformRepository enablementPlatformRepository) {
    return new FindPaidCameraTariffUseCaseImpl(enablementPlatformRepository);
  }
}
