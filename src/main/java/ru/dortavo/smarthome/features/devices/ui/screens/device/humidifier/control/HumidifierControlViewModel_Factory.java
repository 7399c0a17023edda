/*
 * Builds a HumidifierControlViewModel in two steps, following Dagger's Factory interface. get()
 * first resolves six providers and passes them to the view model's constructor through
 * newInstance. It then resolves the router and logs manager and passes them to the new instance
 * through BaseViewModel_MembersInjector. The factory keeps only providers, never resolved values,
 * so every get() asks each of the eight providers again.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control;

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

public final class HumidifierControlViewModel_Factory implements Factory<HumidifierControlViewModel> {
  /**
   * There are eight providers in all. The first six feed the constructor; routerProvider and
   * logsManagerProvider are used only after the constructor returns.
   */
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<HumidifierControlAnalyticsEventsMapper> analyticsEventMapperProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers. None is asked for a value until get(), so creating the factory
   * resolves no dependencies.
   */
  public HumidifierControlViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<HumidifierControlAnalyticsEventsMapper> analyticsEventMapperProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public HumidifierControlViewModel get() {
    // Resolves the six constructor dependencies once each, left to right. newInstance takes them
    // by position, so this argument order has to match its parameter list, which in turn mirrors
    // the view model constructor.
    HumidifierControlViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), featureToggleProvider.get(), analyticsEventTrackerProvider.get(), analyticsEventMapperProvider.get());
    // Router goes in before logs manager, and both go in after construction has finished, so the
    // constructor body runs before either has been handed to the instance.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor, keeping the same argument order.
   */
  public static HumidifierControlViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<HumidifierControlAnalyticsEventsMapper> analyticsEventMapperProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new HumidifierControlViewModel_Factory(devicesRepositoryProvider, resourcesProvider, externalScreensProvider, featureToggleProvider, analyticsEventTrackerProvider, analyticsEventMapperProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Takes already resolved values and calls the constructor directly. It does not pass a router or
   * logs manager; only get() follows up with those two injector calls.
   */
  public static HumidifierControlViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider,
      DevicesDependencies.ExternalScreens externalScreens, FeatureToggle featureToggle,
      AnalyticsEventTracker analyticsEventTracker,
      HumidifierControlAnalyticsEventsMapper analyticsEventMapper) {
    return new HumidifierControlViewModel(devicesRepository, resourcesProvider, externalScreens, featureToggle, analyticsEventTracker, analyticsEventMapper);
  }
}
