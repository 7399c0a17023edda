/*
 * Creates SecurityAddDeviceOnboardingLandingViewModel instances for Dagger from nine providers.
 * get() feeds seven of them, among them the coroutine scope, the external screens and the
 * onboarding video use case, into the constructor. It then sets the router and LogsManager through
 * the base view model's member injector. newInstance only builds the object, and get() adds the
 * two base members afterwards, router first. Each get() reads every provider again and returns a
 * new view model.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.landing;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;
import ru.dortavo.smarthome.features.security.SecuritySettingsDependencies;
import ru.dortavo.smarthome.features.security.onboarding.usecase.GetOnboardingVideo;

public final class SecurityAddDeviceOnboardingLandingViewModel_Factory implements Factory<SecurityAddDeviceOnboardingLandingViewModel> {
  /**
   * The scope is passed straight to the constructor. The factory itself never launches work in it.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<SecuritySettingsDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider;

  private final Provider<GetOnboardingVideo> getOnboardingVideoProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * This provider and logsManagerProvider are not constructor arguments. Only the injection step
   * in get() uses them.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SecurityAddDeviceOnboardingLandingViewModel_Factory(
      Provider<CoroutineScope> appScopeProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<SecuritySettingsDependencies.ExternalScreens> externalScreensProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider,
      Provider<GetOnboardingVideo> getOnboardingVideoProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.appScopeProvider = appScopeProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.snackbarEventsEmitterProvider = snackbarEventsEmitterProvider;
    this.getOnboardingVideoProvider = getOnboardingVideoProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SecurityAddDeviceOnboardingLandingViewModel get() {
    // Providers are read left to right in the constructor's parameter order. All seven parameter
    // types differ, so a reordered argument list would fail to compile instead of mixing up
    // dependencies.
    SecurityAddDeviceOnboardingLandingViewModel instance = newInstance(appScopeProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), snackbarEventsEmitterProvider.get(), getOnboardingVideoProvider.get(), deviceAnalyticsEventMapperProvider.get(), analyticsEventTrackerProvider.get());
    // The router and LogsManager arrive only after the constructor returns, so the view model's
    // constructor and field initialisers run without them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SecurityAddDeviceOnboardingLandingViewModel_Factory create(
      Provider<CoroutineScope> appScopeProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<SecuritySettingsDependencies.ExternalScreens> externalScreensProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider,
      Provider<GetOnboardingVideo> getOnboardingVideoProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    // Static counterpart of the constructor, taking the same nine providers in the same order.
    return new SecurityAddDeviceOnboardingLandingViewModel_Factory(appScopeProvider, resourcesProvider, externalScreensProvider, snackbarEventsEmitterProvider, getOnboardingVideoProvider, deviceAnalyticsEventMapperProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Plain construction with no member injection. An object made only through this call lacks the
   * router and LogsManager until a members injector runs on it.
   */
  public static SecurityAddDeviceOnboardingLandingViewModel newInstance(CoroutineScope appScope,
      ResourcesProvider resourcesProvider,
      SecuritySettingsDependencies.ExternalScreens externalScreens,
      SnackbarEventsEmitter snackbarEventsEmitter, GetOnboardingVideo getOnboardingVideo,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      AnalyticsEventTracker analyticsEventTracker) {
    return new SecurityAddDeviceOnboardingLandingViewModel(appScope, resourcesProvider, externalScreens, snackbarEventsEmitter, getOnboardingVideo, deviceAnalyticsEventMapper, analyticsEventTracker);
  }
}
