/*
 * Fills the router and logs manager on a BackgroundsListViewModel that something else already
 * constructed. It makes the same two BaseViewModel_MembersInjector calls that the matching factory
 * makes after building its own instance, so both paths end with the same fields set.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class BackgroundsListViewModel_MembersInjector implements MembersInjector<BackgroundsListViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BackgroundsListViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<BackgroundsListViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new BackgroundsListViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(BackgroundsListViewModel instance) {
    // Both providers are asked for a value on each call, and the router is set before the logs
    // manager, which is the same order the factory's get() uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
