/*
 * Sets the router and logs manager on a LocationAppliedViewModel that already exists. These are
 * the same two members its factory fills after construction, and this class is used when Dagger
 * injects members into an existing instance.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class LocationAppliedViewModel_MembersInjector implements MembersInjector<LocationAppliedViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public LocationAppliedViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<LocationAppliedViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new LocationAppliedViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(LocationAppliedViewModel instance) {
    // The router is set before the logs manager, in the same order the factory's get() uses, and
    // both are fetched from the providers on every call.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
