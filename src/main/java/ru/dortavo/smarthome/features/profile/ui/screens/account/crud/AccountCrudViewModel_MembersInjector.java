/*
 * Fills in the router and logs manager on an AccountCrudViewModel that has already been
 * constructed. It delegates to BaseViewModel_MembersInjector, fetching both values from the
 * providers each time injectMembers is called. The result matches the post-construction steps of
 * AccountCrudViewModel_Factory.get().
 */
package ru.dortavo.smarthome.features.profile.ui.screens.account.crud;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AccountCrudViewModel_MembersInjector implements MembersInjector<AccountCrudViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AccountCrudViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AccountCrudViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AccountCrudViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AccountCrudViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
