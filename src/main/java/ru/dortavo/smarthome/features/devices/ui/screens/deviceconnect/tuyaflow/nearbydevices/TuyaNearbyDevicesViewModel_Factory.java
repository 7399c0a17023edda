/*
 * Creates TuyaNearbyDevicesViewModel objects for Dagger. get() passes a PermissionRequester, a
 * PermissionsScreenNavigator and a ResourcesProvider to the constructor through newInstance, then
 * hands the finished object to BaseViewModel_MembersInjector, which sets its router and logs
 * manager. All five providers are stored at construction and queried again on every get(), so
 * every call gives a new view model. The static create and newInstance methods build the factory
 * or the view model directly.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.PermissionsScreenNavigator;

public final class TuyaNearbyDevicesViewModel_Factory implements Factory<TuyaNearbyDevicesViewModel> {
  /**
   * Only this provider and the next two feed the constructor; the router and logs manager
   * providers are used after construction.
   */
  private final Provider<PermissionRequester> permissionRequesterProvider;

  private final Provider<PermissionsScreenNavigator> navigatorProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TuyaNearbyDevicesViewModel_Factory(
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<PermissionsScreenNavigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public TuyaNearbyDevicesViewModel get() {
    // The arguments go to newInstance in the constructor's order: permission requester, navigator,
    // resources. Swapping the two interface-typed arguments would not compile, because each has
    // its own type.
    TuyaNearbyDevicesViewModel instance = newInstance(permissionRequesterProvider.get(), navigatorProvider.get(), resourcesProvider.get());
    // Field injection runs after construction, so the router and logs manager are missing while
    // the constructor runs and are present once get() returns.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static TuyaNearbyDevicesViewModel_Factory create(
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<PermissionsScreenNavigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new TuyaNearbyDevicesViewModel_Factory(permissionRequesterProvider, navigatorProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  public static TuyaNearbyDevicesViewModel newInstance(
      PermissionRequester permissionRequester, PermissionsScreenNavigator navigator,
      ResourcesProvider resourcesProvider) {
    return new TuyaNearbyDevicesViewModel(permissionRequester, navigator, resourcesProvider);
  }
}
