/*
 * Sets the router and then the logs manager on an existing ChooseDeviceLocationViewModel via
 * BaseViewModel_MembersInjector. These match the steps ChooseDeviceLocationViewModel_Factory.get
 * runs after construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ChooseDeviceLocationViewModel_MembersInjector implements MembersInjector<ChooseDeviceLocationViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ChooseDeviceLocationViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ChooseDeviceLocationViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ChooseDeviceLocationViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ChooseDeviceLocationViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
