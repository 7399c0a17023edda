/*
 * Assigns the router and logs manager to an existing CameraInfoViewModel through the base view
 * model's injector, covering instances not built by CameraInfoViewModel_Factory, such as those
 * made through its newInstance.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraInfoViewModel_MembersInjector implements MembersInjector<CameraInfoViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraInfoViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraInfoViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraInfoViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraInfoViewModel instance) {
    // Both providers are resolved anew on every call, so injecting twice replaces the router and
    // logs manager rather than keeping the first values; the router is set before the logs
    // manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
