/*
 * Creates AdditionalSyncPartnerDevicesNavigator instances for Dagger from three providers: a
 * Router, a ResourcesProvider and an ExternalAppLinkNavigator. get resolves them in that order and
 * passes them to newInstance, which calls the constructor. create wraps the providers without
 * resolving any of them.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util.ExternalAppLinkNavigator;

public final class AdditionalSyncPartnerDevicesNavigator_Factory implements Factory<AdditionalSyncPartnerDevicesNavigator> {
  private final Provider<Router> routerProvider;

  /**
   * Holds a Provider whose value is itself a ResourcesProvider. newInstance receives that value as
   * its resources argument.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ExternalAppLinkNavigator> appLinkNavigatorProvider;

  public AdditionalSyncPartnerDevicesNavigator_Factory(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ExternalAppLinkNavigator> appLinkNavigatorProvider) {
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.appLinkNavigatorProvider = appLinkNavigatorProvider;
  }

  @Override
  public AdditionalSyncPartnerDevicesNavigator get() {
    // Nothing is resolved until get runs, so the providers can be wired before their values exist.
    // Each call resolves all three again.
    return newInstance(routerProvider.get(), resourcesProvider.get(), appLinkNavigatorProvider.get());
  }

  public static AdditionalSyncPartnerDevicesNavigator_Factory create(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ExternalAppLinkNavigator> appLinkNavigatorProvider) {
    return new AdditionalSyncPartnerDevicesNavigator_Factory(routerProvider, resourcesProvider, appLinkNavigatorProvider);
  }

  public static AdditionalSyncPartnerDevicesNavigator newInstance(Router router,
      ResourcesProvider resources, ExternalAppLinkNavigator appLinkNavigator) {
    return new AdditionalSyncPartnerDevicesNavigator(router, resources, appLinkNavigator);
  }
}
