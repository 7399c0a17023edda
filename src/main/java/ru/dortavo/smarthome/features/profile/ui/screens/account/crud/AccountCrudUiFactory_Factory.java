/*
 * Supplies AccountCrudUiFactory objects, each built from a router taken from the provider at the
 * moment get() runs. create wraps the provider, and newInstance calls the constructor directly.
 * Nothing is set on the object after construction.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.account.crud;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AccountCrudUiFactory_Factory implements Factory<AccountCrudUiFactory> {
  private final Provider<Router> routerProvider;

  public AccountCrudUiFactory_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public AccountCrudUiFactory get() {
    // Builds a new AccountCrudUiFactory on every call. The router in it is whatever the provider
    // returns at that moment.
    return newInstance(routerProvider.get());
  }

  public static AccountCrudUiFactory_Factory create(Provider<Router> routerProvider) {
    return new AccountCrudUiFactory_Factory(routerProvider);
  }

  public static AccountCrudUiFactory newInstance(Router router) {
    return new AccountCrudUiFactory(router);
  }
}
