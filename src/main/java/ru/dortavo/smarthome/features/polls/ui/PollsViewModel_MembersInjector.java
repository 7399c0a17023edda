/*
 * Fills the Router and LogsManager fields of a PollsViewModel that already exists, using the same
 * BaseViewModel_MembersInjector calls as PollsViewModel_Factory. create returns it typed as
 * MembersInjector, so callers depend only on that interface.
 */
package ru.dortavo.smarthome.features.polls.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class PollsViewModel_MembersInjector implements MembersInjector<PollsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public PollsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<PollsViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new PollsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(PollsViewModel instance) {
    // Both providers are read on every injectMembers call, and the router is assigned before the
    // logs manager, matching the order in PollsViewModel_Factory.get.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
