/*
 * Supplies SyncCameras instances to Dagger from four providers: a cameras repository, a locations
 * repository, a feature toggle and a Zentarix data source. Construction only stores the providers.
 * get resolves them in constructor order and passes the values to newInstance. The factory itself
 * never queries the toggle; it only passes the FeatureToggle object on.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

/**
 * Factory for SyncCameras. It combines repositories, a FeatureToggle and ZentarixDataSource, so a
 * sync can depend on toggle state and on that data source.
 */
public final class SyncCameras_Factory implements Factory<SyncCameras> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * TrackCamerasUseCase_Factory takes the same FeatureToggle type through a provider, so both use
   * cases get their toggle from the same kind of binding.
   */
  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ZentarixDataSource> zentarixDataSourceProvider;

  public SyncCameras_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ZentarixDataSource> zentarixDataSourceProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.zentarixDataSourceProvider = zentarixDataSourceProvider;
  }

  @Override
  public SyncCameras get() {
    // Every call resolves all four providers again and builds a new SyncCameras. If a provider
    // returns fresh objects, each SyncCameras gets its own data source.
    return newInstance(camerasRepositoryProvider.get(), locationsRepositoryProvider.get(), featureToggleProvider.get(), zentarixDataSourceProvider.get());
  }

  public static SyncCameras_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ZentarixDataSource> zentarixDataSourceProvider) {
    return new SyncCameras_Factory(camerasRepositoryProvider, locationsRepositoryProvider, featureToggleProvider, zentarixDataSourceProvider);
  }

  /**
   * The parameter is named toggle while the field is featureToggleProvider. Only the argument
   * position matters when get calls this method.
   */
  public static SyncCameras newInstance(CamerasRepository camerasRepository,
      LocationsRepository locationsRepository, FeatureToggle toggle,
      ZentarixDataSource zentarixDataSource) {
    return new SyncCameras(camerasRepository, locationsRepository, toggle, zentarixDataSource);
  }
}
