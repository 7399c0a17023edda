/*
 * Creates SelectModeViewModel instances for Dagger. Each get() passes the devices repository,
 * resources provider and analytics tracker to the constructor, in that order. It then hands the
 * router and logs manager to the base view model's member injectors. Nothing is resolved when the
 * factory is created, only when get() is called.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.selectmode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class SelectModeViewModel_Factory implements Factory<SelectModeViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * Read only after construction; this provider and the logs manager provider feed member
   * injection, not the constructor.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SelectModeViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SelectModeViewModel get() {
    // Arguments are evaluated left to right; a throwing provider aborts get() before the view
    // model exists and leaves later providers uncalled.
    SelectModeViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get());
    // Must run after construction because it writes into the instance, so neither value is visible
    // to code running inside the constructor.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SelectModeViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SelectModeViewModel_Factory(devicesRepositoryProvider, resourcesProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Skips member injection; direct callers are left without router and logs manager unless they
   * apply SelectModeViewModel_MembersInjector afterwards.
   */
  public static SelectModeViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider, AnalyticsEventTracker analyticsEventTracker) {
    return new SelectModeViewModel(devicesRepository, resourcesProvider, analyticsEventTracker);
  }
}
