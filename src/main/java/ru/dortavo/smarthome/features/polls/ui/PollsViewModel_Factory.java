/*
 * Creates PollsViewModel instances for Dagger. The view model is built with its no-argument
 * constructor, then receives a Router and a LogsManager through BaseViewModel_MembersInjector.
 * Each get yields a new instance and reads both providers again.
 */
package ru.dortavo.smarthome.features.polls.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class PollsViewModel_Factory implements Factory<PollsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public PollsViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public PollsViewModel get() {
    PollsViewModel instance = newInstance();
    // Injection happens after construction, so neither the router nor the logs manager is set
    // while the PollsViewModel constructor runs.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static PollsViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new PollsViewModel_Factory(routerProvider, logsManagerProvider);
  }

  public static PollsViewModel newInstance() {
    return new PollsViewModel();
  }
}
