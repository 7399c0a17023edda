/*
 * Hands a Router and a LogsManager to a HumidifierControlViewModel that already exists, for cases
 * where something other than its factory built it. injectMembers takes one value from each
 * provider per call and passes both to BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class HumidifierControlViewModel_MembersInjector implements MembersInjector<HumidifierControlViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public HumidifierControlViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<HumidifierControlViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new HumidifierControlViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(HumidifierControlViewModel instance) {
    // These are the same two calls, in the same order, that
    // HumidifierControlViewModel_Factory.get() makes right after construction.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
