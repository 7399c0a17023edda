/*
 * Sets the two base-class fields of an existing ZigbeeDeviceConnectViewModel, first the router and
 * then the logs manager, through BaseViewModel_MembersInjector. These are the same two steps that
 * ZigbeeDeviceConnectViewModel_Factory.get runs after construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ZigbeeDeviceConnectViewModel_MembersInjector implements MembersInjector<ZigbeeDeviceConnectViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public ZigbeeDeviceConnectViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ZigbeeDeviceConnectViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ZigbeeDeviceConnectViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ZigbeeDeviceConnectViewModel instance) {
    // Both providers are asked again on each call. Injecting the same instance twice replaces both
    // fields with whatever the providers return the second time.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // Runs after the router write. If this provider throws, the router is already set and the logs
    // manager field is not written.
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
