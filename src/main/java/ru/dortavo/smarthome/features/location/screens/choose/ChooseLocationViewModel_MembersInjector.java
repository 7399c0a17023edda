/*
 * Sets the router and logs manager on a ChooseLocationViewModel that is already built, through the
 * BaseViewModel member injector. It repeats the post-construction step of
 * ChooseLocationViewModel_Factory.get() without creating a view model. Each injectMembers call
 * reads both providers afresh.
 */
package ru.dortavo.smarthome.features.location.screens.choose;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ChooseLocationViewModel_MembersInjector implements MembersInjector<ChooseLocationViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Keeps the providers unresolved until injectMembers is called.
   */
  public ChooseLocationViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ChooseLocationViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ChooseLocationViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ChooseLocationViewModel instance) {
    // The router goes in before the logs manager, matching the order in
    // ChooseLocationViewModel_Factory.get(); neither provider is consulted before this point.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
