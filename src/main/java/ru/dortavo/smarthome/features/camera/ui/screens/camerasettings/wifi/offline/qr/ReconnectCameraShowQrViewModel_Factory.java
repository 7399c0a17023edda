/*
 * Builds a ReconnectCameraShowQrViewModel from a cameras repository, a features preferences store,
 * resources and external screens. It then sets Router and LogsManager on the view model through
 * BaseViewModel_MembersInjector. The constructor and create only store the providers, and each get
 * call queries all six and returns a new view model. Construction and member injection are
 * separate steps, so the two injected members are absent while the constructor runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;

public final class ReconnectCameraShowQrViewModel_Factory implements Factory<ReconnectCameraShowQrViewModel> {
  /**
   * repositoryProvider, featuresPreferencesStoreProvider, resourcesProvider and
   * externalScreensProvider map one to one, in this order, to the view model constructor
   * parameters.
   */
  private final Provider<CamerasRepository> repositoryProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReconnectCameraShowQrViewModel_Factory(Provider<CamerasRepository> repositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ReconnectCameraShowQrViewModel get() {
    // Providers are queried in parameter order. If any provider's get throws, no view model is
    // returned and the router and logs manager providers are not queried.
    ReconnectCameraShowQrViewModel instance = newInstance(repositoryProvider.get(), featuresPreferencesStoreProvider.get(), resourcesProvider.get(), externalScreensProvider.get());
    // Router and logs manager are set after the object exists, router first. The constructor body
    // therefore cannot depend on either of them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ReconnectCameraShowQrViewModel_Factory create(
      Provider<CamerasRepository> repositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ReconnectCameraShowQrViewModel_Factory(repositoryProvider, featuresPreferencesStoreProvider, resourcesProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model without going through any provider. The result lacks Router and
   * LogsManager until they are injected separately.
   */
  public static ReconnectCameraShowQrViewModel newInstance(CamerasRepository repository,
      FeaturesPreferencesStore featuresPreferencesStore, ResourcesProvider resourcesProvider,
      CameraDependencies.ExternalScreens externalScreens) {
    return new ReconnectCameraShowQrViewModel(repository, featuresPreferencesStore, resourcesProvider, externalScreens);
  }
}
