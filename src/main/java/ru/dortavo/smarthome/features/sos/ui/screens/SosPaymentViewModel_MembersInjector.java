/*
 * Sets router and logs manager on an existing SosPaymentViewModel through the base view model's
 * setters. Each injectMembers call asks both providers again, so the results depend on how they
 * were bound.
 */
package ru.dortavo.smarthome.features.sos.ui.screens;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SosPaymentViewModel_MembersInjector implements MembersInjector<SosPaymentViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SosPaymentViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SosPaymentViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Wraps the constructor with the same parameter order, router before logs manager.
    return new SosPaymentViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(SosPaymentViewModel instance) {
    // Order matters only on failure: if the router provider throws, the logs manager is not set.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
