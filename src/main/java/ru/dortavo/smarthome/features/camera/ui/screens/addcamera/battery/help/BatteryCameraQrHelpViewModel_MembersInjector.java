/*
 * Injects the router and logs manager into a BatteryCameraQrHelpViewModel that already exists,
 * handing both writes to BaseViewModel_MembersInjector. It covers instances not produced by the
 * factory, and it reads each provider again on every call.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class BatteryCameraQrHelpViewModel_MembersInjector implements MembersInjector<BatteryCameraQrHelpViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BatteryCameraQrHelpViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<BatteryCameraQrHelpViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new BatteryCameraQrHelpViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(BatteryCameraQrHelpViewModel instance) {
    // Same order as the factory's get(): router, then logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
