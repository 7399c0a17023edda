/*
 * Creates a BaseDeviceConnectViewModel in two stages. First, newInstance passes the
 * ConnectionInfoHolder and ExternalScreens to the constructor. Then get() sets the Router and the
 * LogsManager through BaseViewModel_MembersInjector. Each get() makes fresh calls to all four
 * providers and returns a new view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder;

public final class BaseDeviceConnectViewModel_Factory implements Factory<BaseDeviceConnectViewModel> {
  private final Provider<ConnectionInfoHolder> connectionInfoHolderProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BaseDeviceConnectViewModel_Factory(
      Provider<ConnectionInfoHolder> connectionInfoHolderProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.connectionInfoHolderProvider = connectionInfoHolderProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public BaseDeviceConnectViewModel get() {
    // Only two of the four dependencies go through the constructor, so the view model's
    // constructor sees neither the Router nor the LogsManager.
    BaseDeviceConnectViewModel instance = newInstance(connectionInfoHolderProvider.get(), externalScreensProvider.get());
    // The Router is injected before the LogsManager. Both are set before the instance is returned,
    // so callers of get() never receive a view model missing either one.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static BaseDeviceConnectViewModel_Factory create(
      Provider<ConnectionInfoHolder> connectionInfoHolderProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new BaseDeviceConnectViewModel_Factory(connectionInfoHolderProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Skips member injection. A view model made here lacks its Router and LogsManager until
   * BaseDeviceConnectViewModel_MembersInjector is applied to it.
   */
  public static BaseDeviceConnectViewModel newInstance(
      ConnectionInfoHolder connectionInfoHolder,
      DevicesDependencies.ExternalScreens externalScreens) {
    return new BaseDeviceConnectViewModel(connectionInfoHolder, externalScreens);
  }
}
