/*
 * Sets the Router and LogsManager inherited from the base view model on a
 * LocationSettingsScriptsViewModel that has already been constructed, delegating each assignment
 * to BaseViewModel_MembersInjector. It repeats the injection steps of
 * LocationSettingsScriptsViewModel_Factory.get for instances created outside that factory, and it
 * resolves both providers anew on every injectMembers call.
 */
package ru.dortavo.smarthome.features.location.screens.settings.scripts;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class LocationSettingsScriptsViewModel_MembersInjector implements MembersInjector<LocationSettingsScriptsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public LocationSettingsScriptsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<LocationSettingsScriptsViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new LocationSettingsScriptsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(LocationSettingsScriptsViewModel instance) {
    // The order is the same as in the factory's get: the Router first, then the LogsManager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
