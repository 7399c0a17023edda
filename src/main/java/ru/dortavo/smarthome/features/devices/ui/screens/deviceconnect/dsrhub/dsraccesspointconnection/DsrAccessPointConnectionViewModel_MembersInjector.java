/*
 * Sets Router and LogsManager on an existing DsrAccessPointConnectionViewModel through the base
 * view model's injector. It does not touch the four constructor dependencies that
 * DsrAccessPointConnectionViewModel_Factory passes in, so it only completes an object whose
 * constructor has already run.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DsrAccessPointConnectionViewModel_MembersInjector implements MembersInjector<DsrAccessPointConnectionViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DsrAccessPointConnectionViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DsrAccessPointConnectionViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DsrAccessPointConnectionViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * The router is set before the logs manager, matching the order in the factory's get().
   */
  @Override
  public void injectMembers(DsrAccessPointConnectionViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
