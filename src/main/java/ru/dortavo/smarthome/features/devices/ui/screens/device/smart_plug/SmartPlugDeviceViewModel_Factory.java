/*
 * Builds SmartPlugDeviceViewModel objects for dependency injection. get resolves five providers,
 * among them the device repository and the ExternalDeviceStateRefreshUseCase, and passes them to
 * newInstance for the constructor. It then sets the Router and LogsManager on the result through
 * BaseViewModel_MembersInjector. Providers stay unresolved until get is called, and every call
 * resolves all seven again and returns a new view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase;

public final class SmartPlugDeviceViewModel_Factory implements Factory<SmartPlugDeviceViewModel> {
  /**
   * The first five fields feed the constructor in this order, and routerProvider and
   * logsManagerProvider are used only after construction.
   */
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SmartPlugDeviceViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SmartPlugDeviceViewModel get() {
    // Arguments are resolved left to right, so if one provider throws, the ones after it are never
    // asked and no view model is created.
    SmartPlugDeviceViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), analyticsEventTrackerProvider.get(), refreshUseCaseProvider.get());
    // Router and LogsManager arrive only after the constructor returns, so the constructor itself
    // cannot rely on this factory having set them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same seven providers, in the same order as the constructor, and only stores them
   * without resolving any.
   */
  public static SmartPlugDeviceViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SmartPlugDeviceViewModel_Factory(devicesRepositoryProvider, resourcesProvider, externalScreensProvider, analyticsEventTrackerProvider, refreshUseCaseProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Runs only the constructor, and this path does not set the Router or LogsManager. Use
   * SmartPlugDeviceViewModel_MembersInjector or equivalent calls to finish wiring the result.
   */
  public static SmartPlugDeviceViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider, DevicesDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker,
      ExternalDeviceStateRefreshUseCase refreshUseCase) {
    return new SmartPlugDeviceViewModel(devicesRepository, resourcesProvider, externalScreens, analyticsEventTracker, refreshUseCase);
  }
}
