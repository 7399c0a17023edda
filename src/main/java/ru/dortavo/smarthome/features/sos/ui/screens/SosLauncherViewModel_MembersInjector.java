/*
 * Sets the router and logs manager on an existing SosLauncherViewModel through the base view
 * model's setters. It asks each provider again on every injectMembers call.
 */
package ru.dortavo.smarthome.features.sos.ui.screens;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SosLauncherViewModel_MembersInjector implements MembersInjector<SosLauncherViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SosLauncherViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SosLauncherViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Takes the same parameter order as the constructor, router before logs manager.
    return new SosLauncherViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(SosLauncherViewModel instance) {
    // Router is assigned before the logs manager. If the router provider throws, the logs manager
    // is left unset.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
