/*
 * Sets the router and logs manager on an existing ChooseDevicesTypeViewModel, the members its
 * two-argument constructor does not receive. Nothing is constructed here.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ChooseDevicesTypeViewModel_MembersInjector implements MembersInjector<ChooseDevicesTypeViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ChooseDevicesTypeViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Wraps both providers without calling them; their values are read only in injectMembers.
   */
  public static MembersInjector<ChooseDevicesTypeViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ChooseDevicesTypeViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ChooseDevicesTypeViewModel instance) {
    // Router first, logs manager second, each fetched anew, so injecting twice replaces both
    // values.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
