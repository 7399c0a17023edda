/*
 * Sets the Router and LogsManager on a DoorOpenerConnectViewModel made without its factory's
 * get(), for example through newInstance. It uses the same two BaseViewModel_MembersInjector
 * calls, in the same order, as DoorOpenerConnectViewModel_Factory.get().
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DoorOpenerConnectViewModel_MembersInjector implements MembersInjector<DoorOpenerConnectViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerConnectViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DoorOpenerConnectViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerConnectViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DoorOpenerConnectViewModel instance) {
    // The providers are read on every call, so injecting the same instance twice asks each
    // provider twice.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
