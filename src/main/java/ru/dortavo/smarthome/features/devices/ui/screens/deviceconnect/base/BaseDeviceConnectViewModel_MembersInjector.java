/*
 * Applies the Router and LogsManager to an existing BaseDeviceConnectViewModel, repeating the two
 * member steps of BaseDeviceConnectViewModel_Factory.get(). If another member is ever injected
 * into the view model, both places need the new call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class BaseDeviceConnectViewModel_MembersInjector implements MembersInjector<BaseDeviceConnectViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BaseDeviceConnectViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<BaseDeviceConnectViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new BaseDeviceConnectViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(BaseDeviceConnectViewModel instance) {
    // Uses the same order as the factory: Router first, then LogsManager. Each is read from its
    // provider at call time.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
