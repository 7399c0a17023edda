/*
 * Builds CameraScreenManagerImpl objects for Dagger from providers of a Router, a FeatureToggle
 * and a DevicesRepository. get resolves each provider once per call and passes the three values
 * through newInstance to the constructor in that order.
 */
package ru.dortavo.smarthome.features.camera.domain.live;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraScreenManagerImpl_Factory implements Factory<CameraScreenManagerImpl> {
  /**
   * Router provider, resolved on each get call like the other two fields.
   */
  private final Provider<Router> routerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CameraScreenManagerImpl_Factory(Provider<Router> routerProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CameraScreenManagerImpl get() {
    // Every call constructs a new manager; the factory keeps nothing from the previous one.
    return newInstance(routerProvider.get(), featureToggleProvider.get(), devicesRepositoryProvider.get());
  }

  public static CameraScreenManagerImpl_Factory create(Provider<Router> routerProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CameraScreenManagerImpl_Factory(routerProvider, featureToggleProvider, devicesRepositoryProvider);
  }

  public static CameraScreenManagerImpl newInstance(Router router, FeatureToggle featureToggle,
      DevicesRepository devicesRepository) {
    // Lets a caller already holding a Router, FeatureToggle and DevicesRepository build the
    // manager directly.
    return new CameraScreenManagerImpl(router, featureToggle, devicesRepository);
  }
}
