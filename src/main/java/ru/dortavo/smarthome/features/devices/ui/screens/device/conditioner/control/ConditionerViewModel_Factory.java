/*
 * Supplies ConditionerViewModel instances to Dagger. Of its seven providers, five feed the
 * constructor through newInstance: repository, resources, feature preferences, analytics tracker
 * and event mapper. Router and LogsManager are then set on the base view model fields through
 * BaseViewModel_MembersInjector. The layout matches DeviceViewModel_Factory, except that no
 * DeviceInfoHolder is taken, a FeaturesPreferencesStore is added, and the repository comes first
 * in the argument list.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;

public final class ConditionerViewModel_Factory implements Factory<ConditionerViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * The only dependency here that DeviceViewModel_Factory does not take; it is passed straight
   * into the constructor.
   */
  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  /**
   * Used after construction only, never passed to newInstance.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ConditionerViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * For one call the providers are queried in order: repository, resources, preferences store,
   * tracker, mapper, then router, then logger, seven get() calls. A new view model is returned
   * each time, and it is constructed before router and logger are set.
   */
  @Override
  public ConditionerViewModel get() {
    ConditionerViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), featuresPreferencesStoreProvider.get(), analyticsEventTrackerProvider.get(), deviceAnalyticsEventMapperProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * All seven provider types differ, so a reordered argument list is a compile error rather than a
   * silent swap.
   */
  public static ConditionerViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ConditionerViewModel_Factory(devicesRepositoryProvider, resourcesProvider, featuresPreferencesStoreProvider, analyticsEventTrackerProvider, deviceAnalyticsEventMapperProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds without providers or field injection; the result lacks router and logger until
   * BaseViewModel_MembersInjector sets them.
   */
  public static ConditionerViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider, FeaturesPreferencesStore featuresPreferencesStore,
      AnalyticsEventTracker analyticsEventTracker,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper) {
    return new ConditionerViewModel(devicesRepository, resourcesProvider, featuresPreferencesStore, analyticsEventTracker, deviceAnalyticsEventMapper);
  }
}
