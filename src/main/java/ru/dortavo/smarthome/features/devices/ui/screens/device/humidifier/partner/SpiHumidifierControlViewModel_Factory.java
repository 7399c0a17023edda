/*
 * Builds an SpiHumidifierControlViewModel in two steps, following Dagger's Factory interface.
 * get() resolves the devices repository, resources provider and external device state refresh use
 * case and passes them to the constructor through newInstance. It then passes the router and logs
 * manager to the new instance through BaseViewModel_MembersInjector. Every get() asks all five
 * providers again, because only the providers are stored.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase;

public final class SpiHumidifierControlViewModel_Factory implements Factory<SpiHumidifierControlViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Unlike the humidifier control factory, this one takes no feature toggle, analytics tracker or
   * mapper. The refresh use case is its third constructor dependency.
   */
  private final Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SpiHumidifierControlViewModel_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SpiHumidifierControlViewModel get() {
    // Resolves the three constructor values in the order newInstance declares them, and that order
    // mirrors the view model constructor.
    SpiHumidifierControlViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), refreshUseCaseProvider.get());
    // These two calls run only after the constructor has returned, router first and then logs
    // manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SpiHumidifierControlViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SpiHumidifierControlViewModel_Factory(devicesRepositoryProvider, resourcesProvider, refreshUseCaseProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Calls the constructor directly with resolved values. It performs neither of the two injector
   * calls that get() adds afterwards.
   */
  public static SpiHumidifierControlViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider,
      ExternalDeviceStateRefreshUseCase refreshUseCase) {
    return new SpiHumidifierControlViewModel(devicesRepository, resourcesProvider, refreshUseCase);
  }
}
