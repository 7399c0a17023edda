/*
 * Builds RouterViewModel instances for Dagger. The factory only stores one provider per dependency
 * and asks none of them for a value until get() runs. Each get() first builds the view model from
 * the devices repository, resources provider, external screens and analytics tracker. It then sets
 * the router and logs manager through the base view model's member injectors, so those two are set
 * only after the constructor has finished.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class RouterViewModel_Factory implements Factory<RouterViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * This provider and the next one do not reach the RouterViewModel constructor; they are read
   * only by the two member injection steps in get().
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RouterViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public RouterViewModel get() {
    // Java evaluates arguments left to right, so the four providers are queried in this order, and
    // if one throws, the rest are not called and no view model is returned.
    RouterViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), analyticsEventTrackerProvider.get());
    // Member injection needs the finished instance, so it must follow construction; the router and
    // logs manager are therefore not set while the view model's own constructor or initializer
    // code runs.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static RouterViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new RouterViewModel_Factory(devicesRepositoryProvider, resourcesProvider, externalScreensProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model without any member injection, so a caller using this directly must set
   * router and logs manager itself, for example through RouterViewModel_MembersInjector.
   */
  public static RouterViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider, DevicesDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker) {
    return new RouterViewModel(devicesRepository, resourcesProvider, externalScreens, analyticsEventTracker);
  }
}
