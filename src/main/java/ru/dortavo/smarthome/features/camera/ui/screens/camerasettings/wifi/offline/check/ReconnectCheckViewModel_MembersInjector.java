/*
 * Assigns the router and logs manager to an already constructed ReconnectCheckViewModel, without
 * touching the four constructor dependencies that ReconnectCheckViewModel_Factory supplies.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ReconnectCheckViewModel_MembersInjector implements MembersInjector<ReconnectCheckViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReconnectCheckViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Wraps the two providers in an injector exposed only through the MembersInjector interface.
   */
  public static MembersInjector<ReconnectCheckViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ReconnectCheckViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ReconnectCheckViewModel instance) {
    // Same two steps, in the same order, as the factory's get after construction; the providers
    // are read anew on every call, so repeated injection reassigns both members.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
