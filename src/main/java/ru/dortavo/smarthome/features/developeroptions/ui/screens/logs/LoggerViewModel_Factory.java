/*
 * Builds LoggerViewModel instances in two steps. get() makes the object with its no-argument
 * constructor, then sets the Router and LogsManager that the base view model holds through
 * BaseViewModel_MembersInjector. Because both arrive after construction, neither is set while the
 * constructor runs.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.logs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class LoggerViewModel_Factory implements Factory<LoggerViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public LoggerViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public LoggerViewModel get() {
    // newInstance takes no arguments, so every dependency of this view model comes from the member
    // injection that follows.
    LoggerViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static LoggerViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new LoggerViewModel_Factory(routerProvider, logsManagerProvider);
  }

  public static LoggerViewModel newInstance() {
    return new LoggerViewModel();
  }
}
