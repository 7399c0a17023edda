/*
 * Builds InitialSyncPartnerDevicesNavigator objects for Dagger from a single Router provider.
 * create wraps the provider, get resolves it on each call, and newInstance passes the router to
 * the constructor.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class InitialSyncPartnerDevicesNavigator_Factory implements Factory<InitialSyncPartnerDevicesNavigator> {
  private final Provider<Router> routerProvider;

  public InitialSyncPartnerDevicesNavigator_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public InitialSyncPartnerDevicesNavigator get() {
    // Returns a new navigator per call. Which router it receives depends on how the provider is
    // scoped.
    return newInstance(routerProvider.get());
  }

  public static InitialSyncPartnerDevicesNavigator_Factory create(Provider<Router> routerProvider) {
    return new InitialSyncPartnerDevicesNavigator_Factory(routerProvider);
  }

  public static InitialSyncPartnerDevicesNavigator newInstance(Router router) {
    return new InitialSyncPartnerDevicesNavigator(router);
  }
}
