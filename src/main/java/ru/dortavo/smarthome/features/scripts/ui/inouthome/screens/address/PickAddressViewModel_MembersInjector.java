/*
 * Sets the router and logs manager on an existing PickAddressViewModel, repeating the two
 * injection steps that PickAddressViewModel_Factory runs after construction.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class PickAddressViewModel_MembersInjector implements MembersInjector<PickAddressViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the providers without reading them.
   */
  public PickAddressViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Exposes the injector through the MembersInjector interface, with the providers in
   * router-then-logs-manager order.
   */
  public static MembersInjector<PickAddressViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new PickAddressViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(PickAddressViewModel instance) {
    // Each call reads both providers again, router before logs manager, and passes the values to
    // BaseViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
