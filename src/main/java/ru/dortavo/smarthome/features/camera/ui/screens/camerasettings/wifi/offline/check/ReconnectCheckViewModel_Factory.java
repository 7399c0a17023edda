/*
 * Creates ReconnectCheckViewModel instances for Dagger from six providers: four feed the
 * constructor (cameras repository, resources, feature preferences and external screens) and two,
 * the router and logs manager, are assigned afterwards through BaseViewModel_MembersInjector. The
 * providers are stored by the constructor or the create helper, and each is read once per get
 * call. The factory keeps no other state, and every get constructs a new view model.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;

public final class ReconnectCheckViewModel_Factory implements Factory<ReconnectCheckViewModel> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReconnectCheckViewModel_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ReconnectCheckViewModel get() {
    // The four constructor dependencies are resolved here in newInstance's parameter order:
    // repository, resources, preferences store, external screens.
    ReconnectCheckViewModel instance = newInstance(camerasRepositoryProvider.get(), resourcesProvider.get(), featuresPreferencesStoreProvider.get(), externalScreensProvider.get());
    // Base-class members come after construction, so this factory sets neither the router nor the
    // logs manager while the constructor runs; removing these calls would return a view model
    // without them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that keeps the same six-provider order; the factory can
   * be built through either.
   */
  public static ReconnectCheckViewModel_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ReconnectCheckViewModel_Factory(camerasRepositoryProvider, resourcesProvider, featuresPreferencesStoreProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from resolved values only and skips base-class injection, leaving the
   * router and logs manager for a members injector to supply.
   */
  public static ReconnectCheckViewModel newInstance(CamerasRepository camerasRepository,
      ResourcesProvider resourcesProvider, FeaturesPreferencesStore featuresPreferencesStore,
      CameraDependencies.ExternalScreens externalScreens) {
    return new ReconnectCheckViewModel(camerasRepository, resourcesProvider, featuresPreferencesStore, externalScreens);
  }
}
