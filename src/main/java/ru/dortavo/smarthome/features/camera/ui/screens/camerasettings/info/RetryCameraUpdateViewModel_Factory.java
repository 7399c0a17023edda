/*
 * Produces RetryCameraUpdateViewModel instances, building each from device and integration
 * repositories and a resources provider, then setting the router and logs manager as base view
 * model members. create wraps the five providers, get resolves them once per call and returns a
 * new model. The base members are applied after construction by the shared base view model
 * injector, so the constructor never sees them.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;

public final class RetryCameraUpdateViewModel_Factory implements Factory<RetryCameraUpdateViewModel> {
  private final Provider<DevicesRepository> deviceRepositoryProvider;

  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RetryCameraUpdateViewModel_Factory(
      Provider<DevicesRepository> deviceRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public RetryCameraUpdateViewModel get() {
    // Three constructor arguments are resolved here in parameter order; the remaining two
    // providers are consumed only by the injection calls that follow.
    RetryCameraUpdateViewModel instance = newInstance(deviceRepositoryProvider.get(), integrationRepositoryProvider.get(), resourcesProvider.get());
    // The router and logs manager are written after the constructor returns; any code in the
    // constructor that uses them would find them not yet set by this factory.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static RetryCameraUpdateViewModel_Factory create(
      Provider<DevicesRepository> deviceRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RetryCameraUpdateViewModel_Factory(deviceRepositoryProvider, integrationRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns a view model whose base members are still unset; callers using this directly must
   * inject them, for example through RetryCameraUpdateViewModel_MembersInjector.
   */
  public static RetryCameraUpdateViewModel newInstance(DevicesRepository deviceRepository,
      IntegrationRepository integrationRepository, ResourcesProvider resourcesProvider) {
    return new RetryCameraUpdateViewModel(deviceRepository, integrationRepository, resourcesProvider);
  }
}
