/*
 * Fills only the base view model's Router and LogsManager on an existing ServerChangerViewModel.
 * The five constructor dependencies are out of its reach, so the instance must already have been
 * constructed with them.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.serverchanger;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ServerChangerViewModel_MembersInjector implements MembersInjector<ServerChangerViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ServerChangerViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ServerChangerViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ServerChangerViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ServerChangerViewModel instance) {
    // Each call asks the providers again, so injecting the same instance twice overwrites both
    // fields.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
