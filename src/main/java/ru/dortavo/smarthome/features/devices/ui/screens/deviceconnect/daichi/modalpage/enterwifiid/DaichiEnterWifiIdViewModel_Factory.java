/*
 * Builds DaichiEnterWifiIdViewModel objects for Dagger. get() hands a ResourcesProvider to the
 * constructor and then injects the base view model's Router and LogsManager through
 * BaseViewModel_MembersInjector. Each get() call reads every held provider once and returns a new
 * view model, so two calls never share one instance made here.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class DaichiEnterWifiIdViewModel_Factory implements Factory<DaichiEnterWifiIdViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DaichiEnterWifiIdViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DaichiEnterWifiIdViewModel get() {
    // Construction happens first so the two base values have an object to be set on. Skipping the
    // injection lines below would return a view model with no router or logs manager.
    DaichiEnterWifiIdViewModel instance = newInstance(resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DaichiEnterWifiIdViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DaichiEnterWifiIdViewModel_Factory(resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Calls only the constructor, so the router and logs manager still have to be injected by
   * whoever uses this path.
   */
  public static DaichiEnterWifiIdViewModel newInstance(ResourcesProvider resourcesProvider) {
    return new DaichiEnterWifiIdViewModel(resourcesProvider);
  }
}
