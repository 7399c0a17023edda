/*
 * Builds a RemoveTimerViewModel, following Dagger's Factory interface. Its constructor takes
 * nothing, so the factory holds only the router and logs manager providers. get() passes their
 * values to the new instance through BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class RemoveTimerViewModel_Factory implements Factory<RemoveTimerViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RemoveTimerViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public RemoveTimerViewModel get() {
    // Construction has no inputs, so the router and logs manager handed over just after it are the
    // only values this factory supplies.
    RemoveTimerViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static RemoveTimerViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RemoveTimerViewModel_Factory(routerProvider, logsManagerProvider);
  }

  /**
   * Returns a bare instance with neither of the two follow-up injector calls.
   */
  public static RemoveTimerViewModel newInstance() {
    return new RemoveTimerViewModel();
  }
}
