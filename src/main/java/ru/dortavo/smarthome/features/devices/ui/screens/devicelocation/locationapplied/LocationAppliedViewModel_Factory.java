/*
 * Builds LocationAppliedViewModel instances for Dagger. get() first constructs the view model with
 * the external-screens dependency through newInstance. It then sets the router and logs manager
 * through BaseViewModel_MembersInjector and returns the instance. Each call to get() asks every
 * provider again, so whether dependencies are shared depends on how those providers are scoped.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;

public final class LocationAppliedViewModel_Factory implements Factory<LocationAppliedViewModel> {
  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public LocationAppliedViewModel_Factory(
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public LocationAppliedViewModel get() {
    // Constructor injection must come first because members can only be set on an existing object,
    // so the router and logger are not yet available inside the view model's constructor.
    LocationAppliedViewModel instance = newInstance(externalScreensProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers; nothing is resolved until get() runs.
   */
  public static LocationAppliedViewModel_Factory create(
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new LocationAppliedViewModel_Factory(externalScreensProvider, routerProvider, logsManagerProvider);
  }

  public static LocationAppliedViewModel newInstance(
      DevicesDependencies.ExternalScreens externalScreens) {
    return new LocationAppliedViewModel(externalScreens);
  }
}
