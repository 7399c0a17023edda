/*
 * Creates TuyaWifiSsidViewModel objects for Dagger. get() takes a WifiRepository, a
 * TuyaWifiValidator and a ResourcesProvider from their providers and passes them to the
 * constructor through newInstance. It then sets the router and logs manager of the base view model
 * through BaseViewModel_MembersInjector. Each call builds a new view model; the static create and
 * newInstance methods let callers skip the provider chain.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.WifiRepository;

public final class TuyaWifiSsidViewModel_Factory implements Factory<TuyaWifiSsidViewModel> {
  private final Provider<WifiRepository> wifiRepositoryProvider;

  /**
   * Its type makes any Factory<TuyaWifiValidator>, such as TuyaWifiValidator_Factory, valid here.
   */
  private final Provider<TuyaWifiValidator> tuyaWifiValidatorProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TuyaWifiSsidViewModel_Factory(Provider<WifiRepository> wifiRepositoryProvider,
      Provider<TuyaWifiValidator> tuyaWifiValidatorProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.wifiRepositoryProvider = wifiRepositoryProvider;
    this.tuyaWifiValidatorProvider = tuyaWifiValidatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public TuyaWifiSsidViewModel get() {
    // The constructor arguments are passed in the order repository, validator, resources; the
    // router and logs manager are assigned only after the constructor returns.
    TuyaWifiSsidViewModel instance = newInstance(wifiRepositoryProvider.get(), tuyaWifiValidatorProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static TuyaWifiSsidViewModel_Factory create(
      Provider<WifiRepository> wifiRepositoryProvider,
      Provider<TuyaWifiValidator> tuyaWifiValidatorProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Nothing is resolved here; the providers are only stored until get() is called.
    return new TuyaWifiSsidViewModel_Factory(wifiRepositoryProvider, tuyaWifiValidatorProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  public static TuyaWifiSsidViewModel newInstance(WifiRepository wifiRepository,
      TuyaWifiValidator tuyaWifiValidator, ResourcesProvider resourcesProvider) {
    return new TuyaWifiSsidViewModel(wifiRepository, tuyaWifiValidator, resourcesProvider);
  }
}
