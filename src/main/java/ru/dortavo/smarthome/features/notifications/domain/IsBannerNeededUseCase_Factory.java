/*
 * Builds IsBannerNeededUseCase objects from three dependencies: a DevicesRepository, a
 * LocationsRepository and a FeatureToggle. The factory keeps a provider for each one. On every
 * get() call it reads the three providers and passes the values, in that order, to the use case
 * constructor through newInstance. create is the static way to wire the providers in, while
 * newInstance builds a use case from values a caller already has, with no providers involved.
 */
package ru.dortavo.smarthome.features.notifications.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class IsBannerNeededUseCase_Factory implements Factory<IsBannerNeededUseCase> {
  /**
   * Nothing is fetched when the factory is constructed. Each provider is read only inside get(),
   * once per call.
   */
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public IsBannerNeededUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public IsBannerNeededUseCase get() {
    // If any provider throws, the exception leaves get() and no use case is built.
    return newInstance(devicesRepositoryProvider.get(), locationsRepositoryProvider.get(), featureToggleProvider.get());
  }

  public static IsBannerNeededUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new IsBannerNeededUseCase_Factory(devicesRepositoryProvider, locationsRepositoryProvider, featureToggleProvider);
  }

  public static IsBannerNeededUseCase newInstance(DevicesRepository devicesRepository,
      LocationsRepository locationsRepository, FeatureToggle featureToggle) {
    return new IsBannerNeededUseCase(devicesRepository, locationsRepository, featureToggle);
  }
}
