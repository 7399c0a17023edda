/*
 * Builds CameraChooseWifiViewModel objects for Dagger. get() takes a Wi-Fi repository from the
 * devices domain and a resources provider from their providers, builds a new view model through
 * newInstance, and then sets the router and the LogsManager through the base view model's
 * injector. The static create method wires the factory, and newInstance builds a view model from
 * plain values only.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.WifiRepository;

public final class CameraChooseWifiViewModel_Factory implements Factory<CameraChooseWifiViewModel> {
  /**
   * This repository comes from the devices feature rather than the camera feature. It is the only
   * data source passed to this view model's constructor.
   */
  private final Provider<WifiRepository> wifiRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraChooseWifiViewModel_Factory(Provider<WifiRepository> wifiRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.wifiRepositoryProvider = wifiRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraChooseWifiViewModel get() {
    // A new view model is created on every get() call. The repository and resources come from
    // their providers at that moment, so sharing between view models depends on how those
    // providers are scoped.
    CameraChooseWifiViewModel instance = newInstance(wifiRepositoryProvider.get(), resourcesProvider.get());
    // Both calls run after the constructor, so the view model cannot use the router or logger
    // during construction.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraChooseWifiViewModel_Factory create(
      Provider<WifiRepository> wifiRepositoryProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraChooseWifiViewModel_Factory(wifiRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Does no member injection. The router and logger must be set later, or the view model goes
   * without them.
   */
  public static CameraChooseWifiViewModel newInstance(WifiRepository wifiRepository,
      ResourcesProvider resourcesProvider) {
    return new CameraChooseWifiViewModel(wifiRepository, resourcesProvider);
  }
}
