/*
 * Produces ChooseDeviceCategoryViewModel instances for Dagger. get() pulls the content holder,
 * external screens and analytics tracker from their providers and constructs the view model with
 * them through newInstance. It then sets the router and logs manager through
 * BaseViewModel_MembersInjector. Every get() call creates a new view model and queries all five
 * providers again.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.DeviceCategoriesContentHolder;

public final class ChooseDeviceCategoryViewModel_Factory implements Factory<ChooseDeviceCategoryViewModel> {
  private final Provider<DeviceCategoriesContentHolder> contentHolderProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ChooseDeviceCategoryViewModel_Factory(
      Provider<DeviceCategoriesContentHolder> contentHolderProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ChooseDeviceCategoryViewModel get() {
    // Constructor arguments are fetched left to right. If one provider throws, no instance is
    // returned and the router and logs providers are never called.
    ChooseDeviceCategoryViewModel instance = newInstance(contentHolderProvider.get(), externalScreensProvider.get(), analyticsEventTrackerProvider.get());
    // Members are injected after construction, so the constructor cannot see the router or logs
    // manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched until get() runs.
   */
  public static ChooseDeviceCategoryViewModel_Factory create(
      Provider<DeviceCategoriesContentHolder> contentHolderProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ChooseDeviceCategoryViewModel_Factory(contentHolderProvider, externalScreensProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Leaves the router and logs manager unset, so code calling this directly has to inject them, as
   * ChooseDeviceCategoryViewModel_MembersInjector does.
   */
  public static ChooseDeviceCategoryViewModel newInstance(
      DeviceCategoriesContentHolder contentHolder,
      DevicesDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker) {
    return new ChooseDeviceCategoryViewModel(contentHolder, externalScreens, analyticsEventTracker);
  }
}
