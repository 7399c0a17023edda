/*
 * Sets the router and logs manager on an existing GuestsViewModel through the BaseViewModel member
 * injector. It does the same member step as GuestsViewModel_Factory.get() but creates nothing.
 * Both providers are read afresh on each injectMembers call, so objects share a router or logger
 * only if the providers return shared ones.
 */
package ru.dortavo.smarthome.features.location.screens.guests;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class GuestsViewModel_MembersInjector implements MembersInjector<GuestsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public GuestsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<GuestsViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new GuestsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(GuestsViewModel instance) {
    // The router is set before the logs manager, the same order GuestsViewModel_Factory.get()
    // uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
