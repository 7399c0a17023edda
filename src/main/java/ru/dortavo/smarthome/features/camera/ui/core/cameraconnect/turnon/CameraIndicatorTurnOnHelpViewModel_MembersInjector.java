/*
 * Sets the router and logs manager on an existing CameraIndicatorTurnOnHelpViewModel, for
 * instances that were not created through the factory. Both writes are delegated to
 * BaseViewModel_MembersInjector, in the same order the factory's get() uses. Every injectMembers
 * call reads a fresh value from each provider.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraIndicatorTurnOnHelpViewModel_MembersInjector implements MembersInjector<CameraIndicatorTurnOnHelpViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraIndicatorTurnOnHelpViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraIndicatorTurnOnHelpViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraIndicatorTurnOnHelpViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraIndicatorTurnOnHelpViewModel instance) {
    // The router is written first and the logs manager second, matching the factory so both paths
    // leave the object in the same state.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
