/*
 * Completes a ReconnectCameraTurnOnViewModel that already exists by setting the router and logs
 * manager it inherits from the base view model. Each value is read from its provider at the moment
 * injectMembers runs. These are the same two members the factory's get sets after construction, so
 * an instance built by newInstance alone can be finished here.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ReconnectCameraTurnOnViewModel_MembersInjector implements MembersInjector<ReconnectCameraTurnOnViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReconnectCameraTurnOnViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ReconnectCameraTurnOnViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ReconnectCameraTurnOnViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ReconnectCameraTurnOnViewModel instance) {
    // Router first, then logs manager; no other member of the instance is touched.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
