/*
 * Gives a BaseViewModel its Router and LogsManager through Dagger's MembersInjector, writing the
 * fields after the view model has been built. injectMembers resolves the router provider first and
 * then the logger provider, handing each value to a static setter that assigns one field.
 */
package ru.dortavo.smarthome.core.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BaseViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new BaseViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // No null check is made on the provided values, so whatever a provider returns is stored as
    // is.
    injectRouter(instance, routerProvider.get());
    injectLogsManager(instance, logsManagerProvider.get());
  }

  public static void injectRouter(BaseViewModel instance, Router router) {
    instance.router = router;
  }

  public static void injectLogsManager(BaseViewModel instance, LogsManager logsManager) {
    instance.logsManager = logsManager;
  }
}
