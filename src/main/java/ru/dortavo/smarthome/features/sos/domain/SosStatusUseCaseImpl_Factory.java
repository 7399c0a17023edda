/*
 * Creates SosStatusUseCaseImpl objects from a feature toggle, the locations repository and the
 * enablement platform repository. The three providers are saved when the factory is built and
 * queried only in get(). get() resolves them in the order toggle, locations, enablement platform
 * and forwards them to newInstance, so each call yields a new use case. create mirrors the
 * constructor, and newInstance serves callers that already hold all three objects.
 */
package ru.dortavo.smarthome.features.sos.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class SosStatusUseCaseImpl_Factory implements Factory<SosStatusUseCaseImpl> {
  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  public SosStatusUseCaseImpl_Factory(Provider<FeatureToggle> featureToggleProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
  }

  @Override
  public SosStatusUseCaseImpl get() {
    // Each call re-reads all three providers, so the use case receives whatever instances those
    // providers return at that moment, not values captured when the factory was made.
    return newInstance(featureToggleProvider.get(), locationsRepositoryProvider.get(), enablementPlatformRepositoryProvider.get());
  }

  public static SosStatusUseCaseImpl_Factory create(
      Provider<FeatureToggle> featureToggleProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider) {
    return new SosStatusUseCaseImpl_Factory(featureToggleProvider, locationsRepositoryProvider, enablementPlatformRepositoryProvider);
  }

  public static SosStatusUseCaseImpl newInstance(FeatureToggle featureToggle,
      LocationsRepository locationsRepository,
      EnablementPlatformRepository enablementPlatformRepository) {
    return new SosStatusUseCaseImpl(featureToggle, locationsRepository, enablementPlatformRepository);
  }
}
