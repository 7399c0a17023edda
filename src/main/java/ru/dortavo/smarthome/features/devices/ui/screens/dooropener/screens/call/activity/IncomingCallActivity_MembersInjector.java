/*
 * Fills the four field dependencies of an IncomingCallActivity: the navigator holder, the
 * permission binder, the permission requester and the router. The constructor, or the equivalent
 * static create, keeps one Provider per dependency. injectMembers then calls get on each provider
 * and passes the value to a static setter that writes the matching field on the activity. Nothing
 * is cached here, so every injectMembers call asks each provider again, and the providers' own
 * scoping decides whether instances are shared.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionBinder;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.terrakok.cicerone.NavigatorHolder;

public final class IncomingCallActivity_MembersInjector implements MembersInjector<IncomingCallActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<PermissionBinder> permissionBinderProvider;

  private final Provider<PermissionRequester> permissionRequesterProvider;

  private final Provider<Router> routerProvider;

  public IncomingCallActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<PermissionBinder> permissionBinderProvider,
      Provider<PermissionRequester> permissionRequesterProvider, Provider<Router> routerProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.permissionBinderProvider = permissionBinderProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<IncomingCallActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<PermissionBinder> permissionBinderProvider,
      Provider<PermissionRequester> permissionRequesterProvider, Provider<Router> routerProvider) {
    return new IncomingCallActivity_MembersInjector(navigatorHolderProvider, permissionBinderProvider, permissionRequesterProvider, routerProvider);
  }

  /**
   * The fields are filled one at a time in a fixed order: navigator holder, permission binder,
   * permission requester, then router. If a provider's get throws, the fields after it are left as
   * they were.
   */
  @Override
  public void injectMembers(IncomingCallActivity instance) {
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectPermissionBinder(instance, permissionBinderProvider.get());
    injectPermissionRequester(instance, permissionRequesterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The static setters take ready values rather than providers, so a caller can set a single field
   * without building this injector.
   */
  public static void injectNavigatorHolder(IncomingCallActivity instance,
      NavigatorHolder navigatorHolder) {
    // Plain field assignment from another class, so the activity field must not be private and
    // must be reachable from this package.
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectPermissionBinder(IncomingCallActivity instance,
      PermissionBinder permissionBinder) {
    instance.permissionBinder = permissionBinder;
  }

  public static void injectPermissionRequester(IncomingCallActivity instance,
      PermissionRequester permissionRequester) {
    instance.permissionRequester = permissionRequester;
  }

  public static void injectRouter(IncomingCallActivity instance, Router router) {
    instance.router = router;
  }
}
