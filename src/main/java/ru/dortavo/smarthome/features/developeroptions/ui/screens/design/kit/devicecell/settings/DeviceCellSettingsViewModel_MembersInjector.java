/*
 * Injects the Router and then the LogsManager into an existing DeviceCellSettingsViewModel through
 * BaseViewModel_MembersInjector. These repeat the steps DeviceCellSettingsViewModel_Factory.get()
 * runs after construction. The constructor inputs, the content holder and the resources provider,
 * are not touched here.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DeviceCellSettingsViewModel_MembersInjector implements MembersInjector<DeviceCellSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceCellSettingsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceCellSettingsViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceCellSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceCellSettingsViewModel instance) {
    // Both providers are queried on every call. The order, router before logs manager, matches the
    // factory.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
