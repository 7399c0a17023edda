/*
 * Sets the router and logs manager on an existing NoDeviceLocationViewModel, repeating the member
 * step its factory performs after construction. The devices repository and resources given to the
 * constructor are not involved.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class NoDeviceLocationViewModel_MembersInjector implements MembersInjector<NoDeviceLocationViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public NoDeviceLocationViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<NoDeviceLocationViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new NoDeviceLocationViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(NoDeviceLocationViewModel instance) {
    // Each call queries both providers again and delegates the field writes to
    // BaseViewModel_MembersInjector, router before logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
