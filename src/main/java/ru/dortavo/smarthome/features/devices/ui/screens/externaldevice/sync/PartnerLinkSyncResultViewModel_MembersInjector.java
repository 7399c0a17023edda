/*
 * Sets the router and logs manager on an existing PartnerLinkSyncResultViewModel through the
 * shared base view model helpers. It mirrors the last two steps of the factory's get, for
 * instances that were not created by that factory.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class PartnerLinkSyncResultViewModel_MembersInjector implements MembersInjector<PartnerLinkSyncResultViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public PartnerLinkSyncResultViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<PartnerLinkSyncResultViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new PartnerLinkSyncResultViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(PartnerLinkSyncResultViewModel instance) {
    // Each call fetches fresh values from both providers, router first and logs manager second,
    // matching the factory's order.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
