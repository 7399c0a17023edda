/*
 * Creates SecurityOnboardingViewModel instances for Dagger from seven providers. get() passes five
 * of them to the constructor: the analytics mapper and tracker, the devices repository, resources
 * and the snackbar emitter. It then sets the router and LogsManager through the base view model's
 * injector. newInstance is the construction half alone, so a view model made only through it has
 * neither base member set. Every get() reads all providers again and returns a new instance.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;

public final class SecurityOnboardingViewModel_Factory implements Factory<SecurityOnboardingViewModel> {
  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * Gives the repository that the view model receives. The factory itself never calls it.
   */
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SecurityOnboardingViewModel_Factory(
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.snackbarEventsEmitterProvider = snackbarEventsEmitterProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SecurityOnboardingViewModel get() {
    // Providers are read left to right in constructor order, from the mapper first to the snackbar
    // emitter last.
    SecurityOnboardingViewModel instance = newInstance(deviceAnalyticsEventMapperProvider.get(), analyticsEventTrackerProvider.get(), devicesRepositoryProvider.get(), resourcesProvider.get(), snackbarEventsEmitterProvider.get());
    // The base members are set after the constructor returns, so the view model's constructor code
    // runs without the router or LogsManager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SecurityOnboardingViewModel_Factory create(
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    // Static entry point equivalent to the constructor, taking the providers in the same order.
    return new SecurityOnboardingViewModel_Factory(deviceAnalyticsEventMapperProvider, analyticsEventTrackerProvider, devicesRepositoryProvider, resourcesProvider, snackbarEventsEmitterProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Pure construction: no provider is involved, and the router and LogsManager stay unset.
   */
  public static SecurityOnboardingViewModel newInstance(
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      AnalyticsEventTracker analyticsEventTracker, DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider, SnackbarEventsEmitter snackbarEventsEmitter) {
    return new SecurityOnboardingViewModel(deviceAnalyticsEventMapper, analyticsEventTracker, devicesRepository, resourcesProvider, snackbarEventsEmitter);
  }
}
