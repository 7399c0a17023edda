/*
 * Builds a ReconnectCameraTurnOnViewModel in two stages. get reads a feature-preferences store and
 * an external-screens object from their providers and passes them to the constructor through
 * newInstance. It then sets the router and logs manager through the base view model's member
 * injection. The four providers are kept from construction and read again on each get, and
 * newInstance uses new, so every call returns a fresh view model instance.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class ReconnectCameraTurnOnViewModel_Factory implements Factory<ReconnectCameraTurnOnViewModel> {
  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReconnectCameraTurnOnViewModel_Factory(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ReconnectCameraTurnOnViewModel get() {
    // Only the two constructor arguments are resolved here; the router and logs manager are not
    // constructor parameters, so they are still unset while the view model's constructor and
    // initializers run.
    ReconnectCameraTurnOnViewModel instance = newInstance(featuresPreferencesStoreProvider.get(), externalScreensProvider.get());
    // The router is set before the logs manager, using the same shared base calls that the members
    // injector for this view model makes, so both paths leave the instance in the same state.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ReconnectCameraTurnOnViewModel_Factory create(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ReconnectCameraTurnOnViewModel_Factory(featuresPreferencesStoreProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Takes already resolved values rather than providers, so a caller can build the view model
   * without get, but the router and logs manager are then left unset by this method.
   */
  public static ReconnectCameraTurnOnViewModel newInstance(
      FeaturesPreferencesStore featuresPreferencesStore, CameraDependencies.ExternalScreens externalScreens) {
    return new ReconnectCameraTurnOnViewModel(featuresPreferencesStore, externalScreens);
  }
}
