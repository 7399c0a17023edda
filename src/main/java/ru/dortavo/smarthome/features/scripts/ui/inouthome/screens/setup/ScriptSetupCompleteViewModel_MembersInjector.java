/*
 * Applies router and logs manager injection to an already constructed
 * ScriptSetupCompleteViewModel, mirroring what ScriptSetupCompleteViewModel_Factory does after
 * calling the constructor.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ScriptSetupCompleteViewModel_MembersInjector implements MembersInjector<ScriptSetupCompleteViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Keeps the providers unresolved until injectMembers runs.
   */
  public ScriptSetupCompleteViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Static creator returning the injector typed as MembersInjector; its arguments follow the
   * constructor's order.
   */
  public static MembersInjector<ScriptSetupCompleteViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ScriptSetupCompleteViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ScriptSetupCompleteViewModel instance) {
    // Both providers are queried again on each call, router first, and their values go to
    // BaseViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
