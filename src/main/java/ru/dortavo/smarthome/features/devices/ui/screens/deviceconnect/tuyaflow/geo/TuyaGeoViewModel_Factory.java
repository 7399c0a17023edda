/*
 * Builds TuyaGeoViewModel objects for Dagger in two steps: get() first calls the constructor with
 * a PermissionsScreenNavigator and a ResourcesProvider, then sets the router and logs manager that
 * belong to the base view model through BaseViewModel_MembersInjector. Each get() asks all four
 * providers for a value and creates a new view model. The static create and newInstance methods
 * let other code build the factory, or the view model itself, without going through get().
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.PermissionsScreenNavigator;

public final class TuyaGeoViewModel_Factory implements Factory<TuyaGeoViewModel> {
  private final Provider<PermissionsScreenNavigator> navigatorProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TuyaGeoViewModel_Factory(Provider<PermissionsScreenNavigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public TuyaGeoViewModel get() {
    // The constructor receives only the navigator and resources; the router and logs manager are
    // assigned after it returns, so code inside the constructor cannot use them yet.
    TuyaGeoViewModel instance = newInstance(navigatorProvider.get(), resourcesProvider.get());
    // These two assignments are the same ones TuyaGeoViewModel_MembersInjector performs, in the
    // same order: router first, then logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static TuyaGeoViewModel_Factory create(
      Provider<PermissionsScreenNavigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new TuyaGeoViewModel_Factory(navigatorProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  public static TuyaGeoViewModel newInstance(PermissionsScreenNavigator navigator,
      ResourcesProvider resourcesProvider) {
    return new TuyaGeoViewModel(navigator, resourcesProvider);
  }
}
