/*
 * Sets the router and the logs manager on an existing RouterQrCodeViewModel through
 * BaseViewModel_MembersInjector. This is the same second stage that
 * RouterQrCodeViewModel_Factory.get performs after calling the constructor.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class RouterQrCodeViewModel_MembersInjector implements MembersInjector<RouterQrCodeViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RouterQrCodeViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<RouterQrCodeViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RouterQrCodeViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(RouterQrCodeViewModel instance) {
    // Each call resolves both providers again, so injecting the same view model a second time
    // overwrites the router and the logs manager it already holds.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
