/*
 * Sets the router and logs manager on an existing CameraConnectionHelpViewModel, taking one value
 * from each provider per injectMembers call.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraConnectionHelpViewModel_MembersInjector implements MembersInjector<CameraConnectionHelpViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraConnectionHelpViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraConnectionHelpViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraConnectionHelpViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraConnectionHelpViewModel instance) {
    // Same order as the factory's get(): router first, then logs manager, both through the base
    // view model's helpers.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
