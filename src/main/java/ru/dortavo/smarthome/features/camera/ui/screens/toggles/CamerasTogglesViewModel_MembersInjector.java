/*
 * Injects the router and logs manager into an already constructed CamerasTogglesViewModel; the
 * holder is not touched here because it arrives only through the constructor.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CamerasTogglesViewModel_MembersInjector implements MembersInjector<CamerasTogglesViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CamerasTogglesViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CamerasTogglesViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CamerasTogglesViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Sets both base members through the base view model's injector, in the same order the factory
   * uses, asking each provider for a value on every call.
   */
  @Override
  public void injectMembers(CamerasTogglesViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
