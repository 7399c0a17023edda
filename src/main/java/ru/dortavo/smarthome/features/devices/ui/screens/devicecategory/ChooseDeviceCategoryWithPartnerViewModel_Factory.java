/*
 * Creates ChooseDeviceCategoryWithPartnerViewModel instances for Dagger. get() fetches external
 * screens, the analytics tracker and resources, and hands them to the constructor via newInstance.
 * Afterwards it sets the router and logs manager through BaseViewModel_MembersInjector. Unlike the
 * plain category factory it takes no content holder but does take a ResourcesProvider. A new view
 * model is built on every get() call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;

public final class ChooseDeviceCategoryWithPartnerViewModel_Factory implements Factory<ChooseDeviceCategoryWithPartnerViewModel> {
  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ChooseDeviceCategoryWithPartnerViewModel_Factory(
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ChooseDeviceCategoryWithPartnerViewModel get() {
    // Arguments are evaluated in constructor order: external screens, then the analytics tracker,
    // then the resources provider.
    ChooseDeviceCategoryWithPartnerViewModel instance = newInstance(externalScreensProvider.get(), analyticsEventTrackerProvider.get(), resourcesProvider.get());
    // Done after construction, so these two members are still unset while the constructor runs.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that passes the providers straight to the constructor in the same order.
   */
  public static ChooseDeviceCategoryWithPartnerViewModel_Factory create(
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ChooseDeviceCategoryWithPartnerViewModel_Factory(externalScreensProvider, analyticsEventTrackerProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns a view model without a router or logs manager. Those must be set separately, for
   * instance with the matching members injector.
   */
  public static ChooseDeviceCategoryWithPartnerViewModel newInstance(
      DevicesDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker, ResourcesProvider resourcesProvider) {
    return new ChooseDeviceCategoryWithPartnerViewModel(externalScreens, analyticsEventTracker, resourcesProvider);
  }
}
