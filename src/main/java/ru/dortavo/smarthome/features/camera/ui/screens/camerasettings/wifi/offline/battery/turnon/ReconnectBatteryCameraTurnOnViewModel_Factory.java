/*
 * Creates ReconnectBatteryCameraTurnOnViewModel instances for Dagger, passing a
 * FeaturesPreferencesStore and ExternalScreens to the constructor and then assigning the router
 * and logs manager through BaseViewModel_MembersInjector. The four providers are captured once by
 * the constructor or the static create helper and read again on every get call. Construction must
 * come first, because the two setters need a finished instance to write to.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class ReconnectBatteryCameraTurnOnViewModel_Factory implements Factory<ReconnectBatteryCameraTurnOnViewModel> {
  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReconnectBatteryCameraTurnOnViewModel_Factory(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ReconnectBatteryCameraTurnOnViewModel get() {
    // Constructor arguments are fetched in newInstance's parameter order, preferences store first
    // and external screens second.
    ReconnectBatteryCameraTurnOnViewModel instance = newInstance(featuresPreferencesStoreProvider.get(), externalScreensProvider.get());
    // The router and logs manager are assigned only after construction, so this factory has set
    // neither while the view model's constructor runs.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ReconnectBatteryCameraTurnOnViewModel_Factory create(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ReconnectBatteryCameraTurnOnViewModel_Factory(featuresPreferencesStoreProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Takes already resolved dependencies and skips the router and logs manager; an object built
   * this way lacks them until something injects them.
   */
  public static ReconnectBatteryCameraTurnOnViewModel newInstance(
      FeaturesPreferencesStore featuresPreferencesStore,
      CameraDependencies.ExternalScreens externalScreens) {
    return new ReconnectBatteryCameraTurnOnViewModel(featuresPreferencesStore, externalScreens);
  }
}
