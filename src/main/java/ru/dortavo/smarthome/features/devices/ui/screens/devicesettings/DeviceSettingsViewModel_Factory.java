/*
 * Builds DeviceSettingsViewModel objects from eleven providers. Nine values go to the constructor
 * in a fixed positional order, and the other two, router and logs manager, are set afterwards
 * through the base view model's member injector. A call to get reads every provider once, in
 * argument order. Whatever those providers construct on each read is therefore built again for
 * every view model, and this factory keeps no instance between calls.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeleteDsrHubUseCase;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;

public final class DeviceSettingsViewModel_Factory implements Factory<DeviceSettingsViewModel> {
  private final Provider<DeviceSettingsHolder> deviceSettingsHolderProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<DeleteDsrHubUseCase> deleteDsrHubUseCaseProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceSettingsViewModel_Factory(
      Provider<DeviceSettingsHolder> deviceSettingsHolderProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeleteDsrHubUseCase> deleteDsrHubUseCaseProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.deviceSettingsHolderProvider = deviceSettingsHolderProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.deleteDsrHubUseCaseProvider = deleteDsrHubUseCaseProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceSettingsViewModel get() {
    // Providers are read left to right, once each. An exception from any one, for example while
    // building the settings holder, stops construction and leaves the later providers unread. The
    // argument list must match the constructor's parameter order exactly.
    DeviceSettingsViewModel instance = newInstance(deviceSettingsHolderProvider.get(), devicesRepositoryProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), deleteDsrHubUseCaseProvider.get(), socketEventRepositoryProvider.get(), deviceAnalyticsEventMapperProvider.get(), analyticsEventTrackerProvider.get(), featureToggleProvider.get());
    // These two field writes happen only after the constructor returns, so constructor code cannot
    // rely on the router or logs manager. Leaving out either line returns a view model without
    // that field set.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. None is read until get, so a failing provider is noticed at the
   * first get, not here.
   */
  public static DeviceSettingsViewModel_Factory create(
      Provider<DeviceSettingsHolder> deviceSettingsHolderProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeleteDsrHubUseCase> deleteDsrHubUseCaseProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceSettingsViewModel_Factory(deviceSettingsHolderProvider, devicesRepositoryProvider, resourcesProvider, externalScreensProvider, deleteDsrHubUseCaseProvider, socketEventRepositoryProvider, deviceAnalyticsEventMapperProvider, analyticsEventTrackerProvider, featureToggleProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs directly with the nine constructor values. The router and logs manager remain unset
   * until DeviceSettingsViewModel_MembersInjector or the factory's get assigns them.
   */
  public static DeviceSettingsViewModel newInstance(
      DeviceSettingsHolder deviceSettingsHolder, DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider, DevicesDependencies.ExternalScreens externalScreens,
      DeleteDsrHubUseCase deleteDsrHubUseCase, SocketEventRepository socketEventRepository,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      AnalyticsEventTracker analyticsEventTracker, FeatureToggle featureToggle) {
    return new DeviceSettingsViewModel(deviceSettingsHolder, devicesRepository, resourcesProvider, externalScreens, deleteDsrHubUseCase, socketEventRepository, deviceAnalyticsEventMapper, analyticsEventTracker, featureToggle);
  }
}
