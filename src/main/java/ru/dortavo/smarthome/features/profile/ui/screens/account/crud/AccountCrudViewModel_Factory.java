/*
 * Builds AccountCrudViewModel objects. get() obtains an AccountCrudUiFactory from its provider and
 * hands it to the constructor. It then sets the router and logs manager through
 * BaseViewModel_MembersInjector. create bundles the three providers into a factory, and
 * newInstance performs construction without any field injection.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.account.crud;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AccountCrudViewModel_Factory implements Factory<AccountCrudViewModel> {
  private final Provider<AccountCrudUiFactory> accountCrudUiFactoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AccountCrudViewModel_Factory(Provider<AccountCrudUiFactory> accountCrudUiFactoryProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.accountCrudUiFactoryProvider = accountCrudUiFactoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AccountCrudViewModel get() {
    // Construction must come first because the two injections that follow operate on this
    // instance.
    AccountCrudViewModel instance = newInstance(accountCrudUiFactoryProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AccountCrudViewModel_Factory create(
      Provider<AccountCrudUiFactory> accountCrudUiFactoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AccountCrudViewModel_Factory(accountCrudUiFactoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Only the UI factory is supplied here. The router and logs manager stay unset until something
   * injects them.
   */
  public static AccountCrudViewModel newInstance(AccountCrudUiFactory uiFactory) {
    return new AccountCrudViewModel(uiFactory);
  }
}
