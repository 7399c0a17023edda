/*
 * Sets the Router and LogsManager on an already constructed ChangePaymentMethodViewModel,
 * delegating each assignment to BaseViewModel_MembersInjector. These are the same two steps the
 * view model's factory performs after construction.
 */
package ru.dortavo.smarthome.features.enablementplatform.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ChangePaymentMethodViewModel_MembersInjector implements MembersInjector<ChangePaymentMethodViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ChangePaymentMethodViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ChangePaymentMethodViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    // Returned as the MembersInjector interface so callers depend only on injectMembers.
    return new ChangePaymentMethodViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ChangePaymentMethodViewModel instance) {
    // Each provider is queried on every injectMembers call, router first and then logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
