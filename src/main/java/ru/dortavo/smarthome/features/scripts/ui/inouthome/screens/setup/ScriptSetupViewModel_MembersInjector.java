/*
 * Injects the router and logs manager into an existing ScriptSetupViewModel, the same two steps
 * ScriptSetupViewModel_Factory takes after construction.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ScriptSetupViewModel_MembersInjector implements MembersInjector<ScriptSetupViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers; they are read in injectMembers.
   */
  public ScriptSetupViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, with the providers in router-then-logs-manager
   * order.
   */
  public static MembersInjector<ScriptSetupViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ScriptSetupViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ScriptSetupViewModel instance) {
    // Reads both providers on each call, router first, and hands the values to
    // BaseViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
