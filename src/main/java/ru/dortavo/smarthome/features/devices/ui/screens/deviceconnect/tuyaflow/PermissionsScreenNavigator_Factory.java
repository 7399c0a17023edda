/*
 * Produces PermissionsScreenNavigator objects whose four dependencies all go through the
 * constructor: an Android Context, a permission requester, an SSID holder and a router. Unlike the
 * view model factories, nothing is injected after construction. Each get resolves every provider
 * once and returns a new navigator.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.features.devices.manager.wifi.SsidHolder;

public final class PermissionsScreenNavigator_Factory implements Factory<PermissionsScreenNavigator> {
  private final Provider<Context> contextProvider;

  private final Provider<PermissionRequester> permissionRequesterProvider;

  private final Provider<SsidHolder> ssidHolderProvider;

  private final Provider<Router> routerProvider;

  public PermissionsScreenNavigator_Factory(Provider<Context> contextProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<SsidHolder> ssidHolderProvider, Provider<Router> routerProvider) {
    this.contextProvider = contextProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.ssidHolderProvider = ssidHolderProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PermissionsScreenNavigator get() {
    // The provider values must follow newInstance's parameter order: context, permission
    // requester, SSID holder, router.
    return newInstance(contextProvider.get(), permissionRequesterProvider.get(), ssidHolderProvider.get(), routerProvider.get());
  }

  public static PermissionsScreenNavigator_Factory create(Provider<Context> contextProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<SsidHolder> ssidHolderProvider, Provider<Router> routerProvider) {
    return new PermissionsScreenNavigator_Factory(contextProvider, permissionRequesterProvider, ssidHolderProvider, routerProvider);
  }

  /**
   * Callers can use this directly with dependencies they already have. Because every dependency is
   * a constructor argument, the result is complete with no further injection step.
   */
  public static PermissionsScreenNavigator newInstance(Context context,
      PermissionRequester permissionRequester, SsidHolder ssidHolder, Router router) {
    return new PermissionsScreenNavigator(context, permissionRequester, ssidHolder, router);
  }
}
