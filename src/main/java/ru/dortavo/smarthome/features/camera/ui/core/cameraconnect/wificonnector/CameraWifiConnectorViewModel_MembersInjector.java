/*
 * Injects the router and logs manager into an already constructed CameraWifiConnectorViewModel by
 * delegating to BaseViewModel_MembersInjector. It repeats the last two steps of the factory's
 * get() for instances that are built some other way. Each call to injectMembers obtains new values
 * from both providers.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraWifiConnectorViewModel_MembersInjector implements MembersInjector<CameraWifiConnectorViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraWifiConnectorViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraWifiConnectorViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraWifiConnectorViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraWifiConnectorViewModel instance) {
    // Follows the factory's order, router before logs manager, so an instance ends up identical
    // whichever way it was wired.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
