/*
 * Injects the base view model's Router and LogsManager into an already constructed
 * DaichiEnterWifiIdViewModel. Each injectMembers call pulls one value from each provider and hands
 * it to BaseViewModel_MembersInjector, the router before the logs manager.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DaichiEnterWifiIdViewModel_MembersInjector implements MembersInjector<DaichiEnterWifiIdViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DaichiEnterWifiIdViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DaichiEnterWifiIdViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DaichiEnterWifiIdViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DaichiEnterWifiIdViewModel instance) {
    // The ResourcesProvider from the constructor is left as it is. Only the two values every
    // BaseViewModel subclass here receives are set.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
