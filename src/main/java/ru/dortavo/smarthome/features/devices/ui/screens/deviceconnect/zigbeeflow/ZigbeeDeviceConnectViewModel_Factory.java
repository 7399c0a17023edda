/*
 * Builds a ZigbeeDeviceConnectViewModel in two phases. get first asks ten providers for values and
 * passes them to newInstance, which calls the constructor. It then asks for the router and logs
 * manager and writes them onto the instance through BaseViewModel_MembersInjector. The constructor
 * and create only store the twelve providers, and nothing is resolved until get runs. Each get
 * call therefore produces a new view model from freshly requested dependencies.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.ZigbeeConnectUsecase;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class ZigbeeDeviceConnectViewModel_Factory implements Factory<ZigbeeDeviceConnectViewModel> {
  /**
   * The first ten providers match the constructor's parameters in order. The last two, router and
   * logs manager, feed base-class fields instead.
   */
  private final Provider<ConnectionInfoHolder> connectionInfoHolderProvider;

  private final Provider<ZigbeeDeviceConnectUiResolver> uiResolverProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<ZigbeeConnectUsecase> zigbeeConnectUsecaseProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * The router is not a constructor argument. It is set on the instance only after construction,
   * in get.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers, so building the factory builds none of the twelve values.
   */
  public ZigbeeDeviceConnectViewModel_Factory(
      Provider<ConnectionInfoHolder> connectionInfoHolderProvider,
      Provider<ZigbeeDeviceConnectUiResolver> uiResolverProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ZigbeeConnectUsecase> zigbeeConnectUsecaseProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.connectionInfoHolderProvider = connectionInfoHolderProvider;
    this.uiResolverProvider = uiResolverProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.zigbeeConnectUsecaseProvider = zigbeeConnectUsecaseProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.resourcesProvider = resourcesProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ZigbeeDeviceConnectViewModel get() {
    // Providers are asked in the constructor's parameter order, from the connection info holder to
    // the feature toggle. If any of them throws, get fails before a view model exists.
    ZigbeeDeviceConnectViewModel instance = newInstance(connectionInfoHolderProvider.get(), uiResolverProvider.get(), locationsRepositoryProvider.get(), zigbeeConnectUsecaseProvider.get(), externalScreensProvider.get(), resourcesProvider.get(), deviceAnalyticsEventMapperProvider.get(), analyticsEventTrackerProvider.get(), devicesRepositoryProvider.get(), featureToggleProvider.get());
    // Member injection comes after construction. The view model's constructor and initializers
    // therefore run while the router and logs manager are still unset, so code that needs them
    // must run later.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // If the logs manager provider throws here, the instance with only its router set is dropped
    // and never returned.
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. It takes the same twelve providers in the same order
   * and returns the concrete factory type.
   */
  public static ZigbeeDeviceConnectViewModel_Factory create(
      Provider<ConnectionInfoHolder> connectionInfoHolderProvider,
      Provider<ZigbeeDeviceConnectUiResolver> uiResolverProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ZigbeeConnectUsecase> zigbeeConnectUsecaseProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ZigbeeDeviceConnectViewModel_Factory(connectionInfoHolderProvider, uiResolverProvider, locationsRepositoryProvider, zigbeeConnectUsecaseProvider, externalScreensProvider, resourcesProvider, deviceAnalyticsEventMapperProvider, analyticsEventTrackerProvider, devicesRepositoryProvider, featureToggleProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Takes only the ten constructor values, not the router or logs manager. A view model built here
   * directly has those base-class fields unset until they are injected, as
   * ZigbeeDeviceConnectViewModel_MembersInjector does.
   */
  public static ZigbeeDeviceConnectViewModel newInstance(
      ConnectionInfoHolder connectionInfoHolder, ZigbeeDeviceConnectUiResolver uiResolver,
      LocationsRepository locationsRepository, ZigbeeConnectUsecase zigbeeConnectUsecase,
      DevicesDependencies.ExternalScreens externalScreens, ResourcesProvider resourcesProvider,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      AnalyticsEventTracker analyticsEventTracker, DevicesRepository devicesRepository,
      FeatureToggle featureToggle) {
    return new ZigbeeDeviceConnectViewModel(connectionInfoHolder, uiResolver, locationsRepository, zigbeeConnectUsecase, externalScreens, resourcesProvider, deviceAnalyticsEventMapper, analyticsEventTracker, devicesRepository, featureToggle);
  }
}
