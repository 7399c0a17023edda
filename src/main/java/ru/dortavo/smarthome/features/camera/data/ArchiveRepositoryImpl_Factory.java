/*
 * Dagger factory for ArchiveRepositoryImpl, which takes the cameras REST API, the cloud player
 * API, the app config and the feature toggles. get() resolves each of the four providers at call
 * time and hands them to newInstance. create is the static entry through which the component wires
 * the providers in.
 */
package ru.dortavo.smarthome.features.camera.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest;
import ru.dortavo.smarthome.features.camera.domain.CloudPlayerApi;

/**
 * Builds a new ArchiveRepositoryImpl on every get().
 */
public final class ArchiveRepositoryImpl_Factory implements Factory<ArchiveRepositoryImpl> {
  private final Provider<CamerasRest> camerasRestProvider;

  private final Provider<CloudPlayerApi> cloudPlayerApiProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public ArchiveRepositoryImpl_Factory(Provider<CamerasRest> camerasRestProvider, Provider<CloudPlayerApi> cloudPlayerApiProvider, Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider) {
    this.camerasRestProvider = camerasRestProvider;
    this.cloudPlayerApiProvider = cloudPlayerApiProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public ArchiveRepositoryImpl get() {
    // Each get() resolves all four providers again. Whether repositories share these dependencies
    // is therefore decided by how the providers are scoped.
    return newInstance(camerasRestProvider.get(), cloudPlayerApiProvider.get(), appConfigProvider.get(), featureToggleProvider.get());
  }

  public static ArchiveRepositoryImpl_Factory create(Provider<CamerasRest> camerasRestProvider, Provider<CloudPlayerApi> cloudPlayerApiProvider, Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider) {
    return new ArchiveRepositoryImpl_Factory(camerasRestProvider, cloudPlayerApiProvider, appConfigProvider, featureToggleProvider);
  }

  public static ArchiveRepositoryImpl newInstance(CamerasRest camerasRest, CloudPlayerApi cloudPlayerApi, AppConfig appConfig, FeatureToggle featureToggle) {
    // Argument order follows the constructor: rest API, cloud player, config, toggles.
    return new ArchiveRepositoryImpl(camerasRest, cloudPlayerApi, appConfig, featureToggle);
  }
}
