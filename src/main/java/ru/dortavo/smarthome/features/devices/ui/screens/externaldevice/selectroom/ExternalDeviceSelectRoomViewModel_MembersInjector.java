/*
 * Fills in the router and logs manager on an ExternalDeviceSelectRoomViewModel that already
 * exists, for cases where Dagger did not create it through the factory. It delegates to the same
 * BaseViewModel_MembersInjector helpers the factory uses, so both paths set these members the same
 * way.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ExternalDeviceSelectRoomViewModel_MembersInjector implements MembersInjector<ExternalDeviceSelectRoomViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Keeps the providers unresolved until injectMembers runs.
   */
  public ExternalDeviceSelectRoomViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ExternalDeviceSelectRoomViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ExternalDeviceSelectRoomViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ExternalDeviceSelectRoomViewModel instance) {
    // Both providers are queried again on every call, so injecting the same instance twice can
    // replace its router and logs manager with whatever the providers return at that time.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
