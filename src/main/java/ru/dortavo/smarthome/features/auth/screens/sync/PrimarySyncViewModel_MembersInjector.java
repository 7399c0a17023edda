/*
 * Sets the router and logs manager on a PrimarySyncViewModel that already exists, the same two
 * steps PrimarySyncViewModel_Factory.get performs after construction. It covers instances made
 * through newInstance, and both providers are read on every injectMembers call.
 */
package ru.dortavo.smarthome.features.auth.screens.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class PrimarySyncViewModel_MembersInjector implements MembersInjector<PrimarySyncViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public PrimarySyncViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<PrimarySyncViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new PrimarySyncViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(PrimarySyncViewModel instance) {
    // Injecting twice replaces both members with whatever the providers return then. The actual
    // assignment happens in BaseViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
