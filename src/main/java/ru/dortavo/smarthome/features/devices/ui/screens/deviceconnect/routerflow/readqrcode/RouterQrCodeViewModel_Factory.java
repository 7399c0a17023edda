/*
 * Builds RouterQrCodeViewModel instances. A QR code parser, a permission requester, a resources
 * provider and an analytics tracker go to the constructor, and then a router and a logs manager
 * are set as base-view-model members. Each get reads all six providers once and returns a new view
 * model. RouterQrCodeViewModel_MembersInjector repeats only the second stage, for instances
 * created elsewhere.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class RouterQrCodeViewModel_Factory implements Factory<RouterQrCodeViewModel> {
  private final Provider<RouterQrCodeParser> routerQrCodeParserProvider;

  private final Provider<PermissionRequester> permissionRequesterProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RouterQrCodeViewModel_Factory(Provider<RouterQrCodeParser> routerQrCodeParserProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.routerQrCodeParserProvider = routerQrCodeParserProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public RouterQrCodeViewModel get() {
    // Only the constructor dependencies are supplied here. The instance has no router or logs
    // manager until the two setters below run, so nothing in its constructor can rely on them.
    RouterQrCodeViewModel instance = newInstance(routerQrCodeParserProvider.get(), permissionRequesterProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers; none of them is resolved until get is called, so each view
   * model leads to its own set of lookups.
   */
  public static RouterQrCodeViewModel_Factory create(
      Provider<RouterQrCodeParser> routerQrCodeParserProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new RouterQrCodeViewModel_Factory(routerQrCodeParserProvider, permissionRequesterProvider, resourcesProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model without member injection. The router and the logs manager stay unset
   * unless the caller injects them, for example through RouterQrCodeViewModel_MembersInjector.
   */
  public static RouterQrCodeViewModel newInstance(RouterQrCodeParser routerQrCodeParser,
      PermissionRequester permissionRequester, ResourcesProvider resourcesProvider,
      AnalyticsEventTracker analyticsEventTracker) {
    return new RouterQrCodeViewModel(routerQrCodeParser, permissionRequester, resourcesProvider, analyticsEventTracker);
  }
}
