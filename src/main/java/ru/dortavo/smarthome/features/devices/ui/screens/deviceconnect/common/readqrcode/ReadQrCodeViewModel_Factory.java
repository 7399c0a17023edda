/*
 * Assembles a ReadQrCodeViewModel from five providers. Three of them (permission requester,
 * resources provider and analytics tracker) go into its constructor. The other two (router and
 * logs manager) are set afterwards through the base view model's injector. The factory only stores
 * the providers; get() resolves all five each time and returns a new view model on every call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class ReadQrCodeViewModel_Factory implements Factory<ReadQrCodeViewModel> {
  private final Provider<PermissionRequester> permissionRequesterProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * The providers are stored unresolved, and nothing is fetched from them until get() runs.
   */
  public ReadQrCodeViewModel_Factory(Provider<PermissionRequester> permissionRequesterProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ReadQrCodeViewModel get() {
    // The three constructor arguments are resolved left to right in the order the view model's
    // constructor declares them. The router and logs manager are injected only after construction,
    // so the constructor cannot use them.
    ReadQrCodeViewModel instance = newInstance(permissionRequesterProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ReadQrCodeViewModel_Factory create(
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ReadQrCodeViewModel_Factory(permissionRequesterProvider, resourcesProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding its own instances can build the
   * view model without providers. That caller must still set the router and logs manager itself,
   * because this method does not.
   */
  public static ReadQrCodeViewModel newInstance(PermissionRequester permissionRequester,
      ResourcesProvider resourcesProvider, AnalyticsEventTracker analyticsEventTracker) {
    return new ReadQrCodeViewModel(permissionRequester, resourcesProvider, analyticsEventTracker);
  }
}
