/*
 * Builds VacuumCleanerViewModel instances for Dagger in two stages. get() first asks five
 * providers for the repository, resources, refresh use case, offline mapper and external screens,
 * and passes them to the constructor through newInstance. It then sets the router and logs manager
 * on the finished object through BaseViewModel_MembersInjector. The seven providers are fixed at
 * construction and never replaced. Each get() call asks every provider again and returns a new
 * view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUiMapper;

public final class VacuumCleanerViewModel_Factory implements Factory<VacuumCleanerViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider;

  private final Provider<DeviceOfflineUiMapper> deviceOfflineMapperProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  /**
   * The last two providers feed members rather than constructor arguments, so they are read only
   * after the view model exists.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public VacuumCleanerViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider,
      Provider<DeviceOfflineUiMapper> deviceOfflineMapperProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.deviceOfflineMapperProvider = deviceOfflineMapperProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public VacuumCleanerViewModel get() {
    // Java evaluates the five provider calls left to right, so the repository is fetched first and
    // the external screens last. A provider that throws stops construction before any member is
    // set.
    VacuumCleanerViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), refreshUseCaseProvider.get(), deviceOfflineMapperProvider.get(), externalScreensProvider.get());
    // Router and logs manager are set only after the constructor returns, so neither is available
    // while the view model's constructor runs.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor that takes the providers in the same order and calls
   * none of them.
   */
  public static VacuumCleanerViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider,
      Provider<DeviceOfflineUiMapper> deviceOfflineMapperProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new VacuumCleanerViewModel_Factory(devicesRepositoryProvider, resourcesProvider, refreshUseCaseProvider, deviceOfflineMapperProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from ready instances but leaves the router and logs manager unset. A
   * caller using it directly must inject those itself, for example through
   * VacuumCleanerViewModel_MembersInjector.
   */
  public static VacuumCleanerViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider,
      ExternalDeviceStateRefreshUseCase externalDeviceStateRefreshUseCase,
      DeviceOfflineUiMapper deviceOfflineMapper,
      DevicesDependencies.ExternalScreens externalScreens) {
    return new VacuumCleanerViewModel(devicesRepository, resourcesProvider, externalDeviceStateRefreshUseCase, deviceOfflineMapper, externalScreens);
  }
}
