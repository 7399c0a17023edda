/*
 * Hands a Router and a LogsManager to a RemoveTimerViewModel that already exists. Each
 * injectMembers call resolves both providers once and passes the values to
 * BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class RemoveTimerViewModel_MembersInjector implements MembersInjector<RemoveTimerViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RemoveTimerViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<RemoveTimerViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RemoveTimerViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(RemoveTimerViewModel instance) {
    // These calls are the same ones, in the same order, that RemoveTimerViewModel_Factory.get()
    // makes after its no-argument constructor.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
