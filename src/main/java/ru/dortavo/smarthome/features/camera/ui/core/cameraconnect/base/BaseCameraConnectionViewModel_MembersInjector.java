/*
 * Sets the router and logs manager on a BaseCameraConnectionViewModel that already exists, taking
 * one value from each provider per injectMembers call.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class BaseCameraConnectionViewModel_MembersInjector implements MembersInjector<BaseCameraConnectionViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BaseCameraConnectionViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<BaseCameraConnectionViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new BaseCameraConnectionViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(BaseCameraConnectionViewModel instance) {
    // These are the same two steps, in the same order, that the factory's get() performs after
    // construction, so a view model made with newInstance and then passed here ends up injected
    // the same way.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
