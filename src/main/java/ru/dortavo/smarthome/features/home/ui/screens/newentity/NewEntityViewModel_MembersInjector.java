/*
 * Applies the router and the logs manager to a NewEntityViewModel that already exists, through the
 * base view model's static inject methods. It runs the same two steps, in the same order, that
 * NewEntityViewModel_Factory.get() runs after construction, so it can also serve instances built
 * some other way.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class NewEntityViewModel_MembersInjector implements MembersInjector<NewEntityViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public NewEntityViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<NewEntityViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new NewEntityViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(NewEntityViewModel instance) {
    // Each provider is read once per injection call, with the router set before the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
