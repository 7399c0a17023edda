/*
 * Supplies a SosStatusUseCase by passing a FeatureToggle, a LocationsRepository and an
 * EnablementPlatformRepository to SosModule.provideSosStatusUseCase. The three providers are
 * stored at construction and resolved only inside get. get routes them through the static
 * provideSosStatusUseCase, so the null check on the module's result applies on both paths.
 */
package ru.dortavo.smarthome.features.sos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase;

public final class SosModule_ProvideSosStatusUseCaseFactory implements Factory<SosStatusUseCase> {
  private final SosModule module;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  public SosModule_ProvideSosStatusUseCaseFactory(SosModule module,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider) {
    this.module = module;
    this.featureToggleProvider = featureToggleProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
  }

  @Override
  public SosStatusUseCase get() {
    // Resolves the three providers in parameter order on every call. Nothing is cached here, so
    // each call to get asks the module for a use case again.
    return provideSosStatusUseCase(module, featureToggleProvider.get(), locationsRepositoryProvider.get(), enablementPlatformRepositoryProvider.get());
  }

  public static SosModule_ProvideSosStatusUseCaseFactory create(SosModule module,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider) {
    return new SosModule_ProvideSosStatusUseCaseFactory(module, featureToggleProvider, locationsRepositoryProvider, enablementPlatformRepositoryProvider);
  }

  public static SosStatusUseCase provideSosStatusUseCase(SosModule module,
      FeatureToggle featureToggle, LocationsRepository locationsRepository,
      EnablementPlatformRepository enablementPlatformRepository) {
    // Any null returned by provideSosStatusUseCase is turned into a NullPointerException here
    // instead of being passed on to callers.
    return Preconditions.checkNotNullFromProvides(module.provideSosStatusUseCase(featureToggle, locationsRepository, enablementPlatformRepository));
  }
}
