/*
 * Creates TuyaWifiConnectViewModel objects for Dagger. The constructor takes only a
 * ResourcesProvider; get() builds the view model with it through newInstance and then sets the
 * router and logs manager of the base view model through BaseViewModel_MembersInjector. Each get()
 * calls all three providers and returns a new object.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class TuyaWifiConnectViewModel_Factory implements Factory<TuyaWifiConnectViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TuyaWifiConnectViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public TuyaWifiConnectViewModel get() {
    // The only constructor argument is resources; everything else this view model receives from
    // the factory arrives by the two injections below, after construction.
    TuyaWifiConnectViewModel instance = newInstance(resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory wrapping the given providers; no provider is called until get() runs.
   */
  public static TuyaWifiConnectViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new TuyaWifiConnectViewModel_Factory(resourcesProvider, routerProvider, logsManagerProvider);
  }

  public static TuyaWifiConnectViewModel newInstance(ResourcesProvider resourcesProvider) {
    return new TuyaWifiConnectViewModel(resourcesProvider);
  }
}
