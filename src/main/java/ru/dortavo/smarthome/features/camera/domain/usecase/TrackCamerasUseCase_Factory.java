/*
 * Builds TrackCamerasUseCase instances for Dagger from providers of a cameras repository, a
 * locations repository and a feature toggle. These are the dependencies of SyncCameras_Factory
 * without the Zentarix data source. The providers are stored at construction and resolved in get,
 * which passes them on to newInstance.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class TrackCamerasUseCase_Factory implements Factory<TrackCamerasUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public TrackCamerasUseCase_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public TrackCamerasUseCase get() {
    // Every call resolves all three providers in constructor order and returns a new use case. The
    // factory itself never queries the toggle.
    return newInstance(camerasRepositoryProvider.get(), locationsRepositoryProvider.get(), featureToggleProvider.get());
  }

  public static TrackCamerasUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new TrackCamerasUseCase_Factory(camerasRepositoryProvider, locationsRepositoryProvider, featureToggleProvider);
  }

  /**
   * Static, so callers with the three dependencies in hand can skip the providers.
   */
  public static TrackCamerasUseCase newInstance(CamerasRepository camerasRepository,
      LocationsRepository locationsRepository, FeatureToggle toggle) {
    return new TrackCamerasUseCase(camerasRepository, locationsRepository, toggle);
  }
}
