/*
 * Sets the router and logs manager on an already constructed AccountDeleteViewModel. It delegates
 * to BaseViewModel_MembersInjector, fetching both values from its providers on each injectMembers
 * call. It covers the same two members that AccountDeleteViewModel_Factory.get() injects after
 * construction, so the two paths leave an instance in the same state.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.account.delete;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AccountDeleteViewModel_MembersInjector implements MembersInjector<AccountDeleteViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AccountDeleteViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AccountDeleteViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AccountDeleteViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AccountDeleteViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
