/*
 * Sets the router and logs manager that DsrHubQrCodeViewModel inherits, on an instance created
 * elsewhere, by passing both to BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DsrHubQrCodeViewModel_MembersInjector implements MembersInjector<DsrHubQrCodeViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DsrHubQrCodeViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DsrHubQrCodeViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DsrHubQrCodeViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DsrHubQrCodeViewModel instance) {
    // Uses the same order as the factory's get(): router first, then logs manager. Each
    // injectMembers call fetches fresh values from the providers, so calling it twice sets both
    // fields again.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
