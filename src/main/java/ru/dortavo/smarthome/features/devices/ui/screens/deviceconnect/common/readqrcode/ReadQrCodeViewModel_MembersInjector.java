/*
 * Sets the router and logs manager on a ReadQrCodeViewModel that already exists. Its three
 * constructor dependencies are the factory's job and are not repeated here.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ReadQrCodeViewModel_MembersInjector implements MembersInjector<ReadQrCodeViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReadQrCodeViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ReadQrCodeViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ReadQrCodeViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ReadQrCodeViewModel instance) {
    // These are the same two calls, in the same order, as in the factory's get(), so a view model
    // built either way ends with the same inherited fields set.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
