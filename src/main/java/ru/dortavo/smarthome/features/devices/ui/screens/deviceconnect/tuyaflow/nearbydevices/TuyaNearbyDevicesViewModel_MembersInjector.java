/*
 * Sets the router and logs manager on a TuyaNearbyDevicesViewModel that already exists, passing
 * both to BaseViewModel_MembersInjector. The permission requester, navigator and resources come
 * only from the constructor, so this injector does not provide them.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class TuyaNearbyDevicesViewModel_MembersInjector implements MembersInjector<TuyaNearbyDevicesViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TuyaNearbyDevicesViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<TuyaNearbyDevicesViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new TuyaNearbyDevicesViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(TuyaNearbyDevicesViewModel instance) {
    // The order matches the factory's get(): router first, then logs manager, each drawn fresh
    // from its provider on this call.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
