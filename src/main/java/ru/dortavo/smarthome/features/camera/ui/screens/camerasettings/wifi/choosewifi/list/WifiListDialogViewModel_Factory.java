/*
 * Builds WifiListDialogViewModel objects for Dagger. get() passes only a resources provider to the
 * constructor through newInstance. It then sets the router and the LogsManager through the base
 * view model's injector. The static create method wires the factory from three providers.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class WifiListDialogViewModel_Factory implements Factory<WifiListDialogViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public WifiListDialogViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public WifiListDialogViewModel get() {
    // The resources provider is the only constructor argument. A new view model is built on every
    // call, while whether the resources object is shared depends on its provider's scoping.
    WifiListDialogViewModel instance = newInstance(resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static WifiListDialogViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new WifiListDialogViewModel_Factory(resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds a view model with no router or logger. Those are supplied only through member
   * injection.
   */
  public static WifiListDialogViewModel newInstance(ResourcesProvider resourcesProvider) {
    return new WifiListDialogViewModel(resourcesProvider);
  }
}
