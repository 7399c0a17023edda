/*
 * Builds DsrAccessPointConnectionViewModel from six providers: four values go into the
 * constructor, and the remaining two, Router and LogsManager, are set afterwards through the base
 * view model's injector. The providers are held as given and are queried only inside get(), so
 * nothing is resolved when the factory itself is created. newInstance is the single place that
 * calls the view model constructor, and create is a static shorthand for the factory constructor.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectionUseCase;

public final class DsrAccessPointConnectionViewModel_Factory implements Factory<DsrAccessPointConnectionViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DsrHubConnectionUseCase> dsrHubConnectionUseCaseProvider;

  private final Provider<WifiConnectionManager> wifiConnectionManagerProvider;

  private final Provider<DsrHostFinder> hostFinderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DsrAccessPointConnectionViewModel_Factory(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DsrHubConnectionUseCase> dsrHubConnectionUseCaseProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider,
      Provider<DsrHostFinder> hostFinderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.dsrHubConnectionUseCaseProvider = dsrHubConnectionUseCaseProvider;
    this.wifiConnectionManagerProvider = wifiConnectionManagerProvider;
    this.hostFinderProvider = hostFinderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DsrAccessPointConnectionViewModel get() {
    // All four constructor dependencies are pulled in one expression, in the constructor's
    // parameter order; the router and logs manager are asked for only after construction, so the
    // view model constructor cannot use them.
    DsrAccessPointConnectionViewModel instance = newInstance(resourcesProvider.get(), dsrHubConnectionUseCaseProvider.get(), wifiConnectionManagerProvider.get(), hostFinderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DsrAccessPointConnectionViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DsrHubConnectionUseCase> dsrHubConnectionUseCaseProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider,
      Provider<DsrHostFinder> hostFinderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DsrAccessPointConnectionViewModel_Factory(resourcesProvider, dsrHubConnectionUseCaseProvider, wifiConnectionManagerProvider, hostFinderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Arguments are passed positionally, so their order must stay aligned with both get() and the
   * view model constructor.
   */
  public static DsrAccessPointConnectionViewModel newInstance(ResourcesProvider resourcesProvider,
      DsrHubConnectionUseCase dsrHubConnectionUseCase, WifiConnectionManager wifiConnectionManager,
      DsrHostFinder hostFinder) {
    return new DsrAccessPointConnectionViewModel(resourcesProvider, dsrHubConnectionUseCase, wifiConnectionManager, hostFinder);
  }
}
