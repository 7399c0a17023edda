/*
 * Builds DsrHubConnectionTypeViewModel in two steps: a call to its no-argument constructor, then
 * injection of the Router and LogsManager that the base view model holds. The view model takes
 * nothing through its constructor, so both providers feed only the member-injection step.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DsrHubConnectionTypeViewModel_Factory implements Factory<DsrHubConnectionTypeViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DsrHubConnectionTypeViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DsrHubConnectionTypeViewModel get() {
    // Construction comes first so the base-class injectors have an object to write into, which
    // also means the router and logs manager are not yet set while the constructor runs; each
    // get() call builds a separate instance.
    DsrHubConnectionTypeViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DsrHubConnectionTypeViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DsrHubConnectionTypeViewModel_Factory(routerProvider, logsManagerProvider);
  }

  /**
   * Returns an instance with no router or logs manager set, so a caller using this directly must
   * inject both itself.
   */
  public static DsrHubConnectionTypeViewModel newInstance() {
    return new DsrHubConnectionTypeViewModel();
  }
}
