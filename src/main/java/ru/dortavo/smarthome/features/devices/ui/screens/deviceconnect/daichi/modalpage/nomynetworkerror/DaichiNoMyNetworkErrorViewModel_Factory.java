/*
 * Builds DaichiNoMyNetworkErrorViewModel objects for Dagger. Unlike the password and Wi-Fi ID
 * factories, its constructor takes a WifiConnectionManager from the dsrhub access point connection
 * package rather than a ResourcesProvider. get() builds the instance with that manager, then sets
 * the base view model's Router and LogsManager through BaseViewModel_MembersInjector. Each call
 * reads every provider once and returns a separate instance.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.WifiConnectionManager;

public final class DaichiNoMyNetworkErrorViewModel_Factory implements Factory<DaichiNoMyNetworkErrorViewModel> {
  private final Provider<WifiConnectionManager> wifiConnectionManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DaichiNoMyNetworkErrorViewModel_Factory(
      Provider<WifiConnectionManager> wifiConnectionManagerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.wifiConnectionManagerProvider = wifiConnectionManagerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DaichiNoMyNetworkErrorViewModel get() {
    // The manager goes in through the constructor, while the router and logs manager are set
    // afterwards on the finished object. That is why construction has to come first.
    DaichiNoMyNetworkErrorViewModel instance = newInstance(wifiConnectionManagerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DaichiNoMyNetworkErrorViewModel_Factory create(
      Provider<WifiConnectionManager> wifiConnectionManagerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DaichiNoMyNetworkErrorViewModel_Factory(wifiConnectionManagerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Runs only the constructor with the given manager. The router and logs manager are still unset
   * on the object this returns.
   */
  public static DaichiNoMyNetworkErrorViewModel newInstance(
      WifiConnectionManager wifiConnectionManager) {
    return new DaichiNoMyNetworkErrorViewModel(wifiConnectionManager);
  }
}
