/*
 * Sets the router and logs manager on an existing NoLocationDeviceViewModel. These are the two
 * members its factory assigns after construction, and the repositories given to the constructor
 * are not touched here.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class NoLocationDeviceViewModel_MembersInjector implements MembersInjector<NoLocationDeviceViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public NoLocationDeviceViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<NoLocationDeviceViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new NoLocationDeviceViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(NoLocationDeviceViewModel instance) {
    // Both values are fetched from the providers on every call, router first, and the field writes
    // are delegated to BaseViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
