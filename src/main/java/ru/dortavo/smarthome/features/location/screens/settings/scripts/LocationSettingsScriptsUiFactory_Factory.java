/*
 * Builds LocationSettingsScriptsUiFactory objects from a Router and the location feature's
 * ExternalScreens through Dagger's Factory interface, so a component can request one on demand.
 * The providers are kept unresolved until get(), which resolves both and hands them to
 * newInstance, which calls the constructor.
 */
package ru.dortavo.smarthome.features.location.screens.settings.scripts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.location.LocationDependencies;

public final class LocationSettingsScriptsUiFactory_Factory implements Factory<LocationSettingsScriptsUiFactory> {
  /**
   * This provider is resolved only inside get() and never at construction, so the Router can be
   * supplied lazily.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LocationDependencies.ExternalScreens> externalScreensProvider;

  public LocationSettingsScriptsUiFactory_Factory(Provider<Router> routerProvider,
      Provider<LocationDependencies.ExternalScreens> externalScreensProvider) {
    this.routerProvider = routerProvider;
    this.externalScreensProvider = externalScreensProvider;
  }

  @Override
  public LocationSettingsScriptsUiFactory get() {
    // The Router is resolved before ExternalScreens, matching the constructor's argument order.
    return newInstance(routerProvider.get(), externalScreensProvider.get());
  }

  public static LocationSettingsScriptsUiFactory_Factory create(
      Provider<Router> routerProvider,
      Provider<LocationDependencies.ExternalScreens> externalScreensProvider) {
    return new LocationSettingsScriptsUiFactory_Factory(routerProvider, externalScreensProvider);
  }

  public static LocationSettingsScriptsUiFactory newInstance(Router router,
      LocationDependencies.ExternalScreens externalScreens) {
    return new LocationSettingsScriptsUiFactory(router, externalScreens);
  }
}
