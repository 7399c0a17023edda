/*
 * Sets the router and logs manager on an already-built RoomsViewModel by forwarding to
 * BaseViewModel_MembersInjector. It fetches a fresh value from each provider on every
 * injectMembers call. These are the same two steps RoomsViewModel_Factory.get runs after
 * construction, so an injected instance ends up with the same member state.
 */
package ru.dortavo.smarthome.features.rooms.ui.screens;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RoomsViewModel_MembersInjector implements MembersInjector<RoomsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RoomsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<RoomsViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RoomsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(RoomsViewModel instance) {
    // The router is set first and then the logs manager, matching the order in
    // RoomsViewModel_Factory.get.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
