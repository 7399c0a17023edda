/*
 * Sets the router and logs manager on an existing GuestsContactListViewModel through the
 * BaseViewModel member injector. It repeats the post-construction step of
 * GuestsContactListViewModel_Factory.get() without building anything. Each injectMembers call
 * reads both providers again.
 */
package ru.dortavo.smarthome.features.location.screens.guestscontactlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class GuestsContactListViewModel_MembersInjector implements MembersInjector<GuestsContactListViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Holds the providers unresolved until injectMembers runs.
   */
  public GuestsContactListViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<GuestsContactListViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new GuestsContactListViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(GuestsContactListViewModel instance) {
    // The router is injected before the logs manager, the same order the factory uses after
    // construction.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
