/*
 * Builds GetSosPresaleStatusUseCase objects for Dagger from two providers, one for the enablement
 * platform repository and one for the locations repository. The providers are stored at
 * construction and are only asked for values when get() runs. get() passes both values through
 * newInstance, so each call makes a new use case. create is a static alternative to the
 * constructor, and newInstance lets a caller that already holds both repositories build the use
 * case without any providers.
 */
package ru.dortavo.smarthome.features.sos.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class GetSosPresaleStatusUseCase_Factory implements Factory<GetSosPresaleStatusUseCase> {
  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  public GetSosPresaleStatusUseCase_Factory(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  @Override
  public GetSosPresaleStatusUseCase get() {
    // Resolves the enablement platform repository first and the locations repository second,
    // matching the order of the use case constructor's parameters.
    return newInstance(enablementPlatformRepositoryProvider.get(), locationsRepositoryProvider.get());
  }

  public static GetSosPresaleStatusUseCase_Factory create(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    return new GetSosPresaleStatusUseCase_Factory(enablementPlatformRepositoryProvider, locationsRepositoryProvider);
  }

  public static GetSosPresaleStatusUseCase newInstance(
      EnablementPlatformRepository enablementPlatformRepository,
      LocationsRepository locationsRepository) {
    return new GetSosPresaleStatusUseCase(enablementPlatformRepository, locationsRepository);
  }
}
