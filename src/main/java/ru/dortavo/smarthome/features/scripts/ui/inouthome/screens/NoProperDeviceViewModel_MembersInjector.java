/*
 * Sets the router and logs manager on a NoProperDeviceViewModel that already exists, the same two
 * steps NoProperDeviceViewModel_Factory performs after construction.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class NoProperDeviceViewModel_MembersInjector implements MembersInjector<NoProperDeviceViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public NoProperDeviceViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface, taking the two providers in the same
   * order as the constructor.
   */
  public static MembersInjector<NoProperDeviceViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new NoProperDeviceViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(NoProperDeviceViewModel instance) {
    // Re-reads both providers on every call, router first, and hands the results to
    // BaseViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
