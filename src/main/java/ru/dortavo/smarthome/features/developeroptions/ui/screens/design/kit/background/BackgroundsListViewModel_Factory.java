/*
 * Supplies BackgroundsListViewModel objects to Dagger. get() builds one through the no-argument
 * newInstance(), then sets the router and logs manager it pulls from the two providers stored at
 * construction. Both providers are queried again on every get() call, so whether the view models
 * share a router or logs manager depends on how those providers were bound.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class BackgroundsListViewModel_Factory implements Factory<BackgroundsListViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BackgroundsListViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public BackgroundsListViewModel get() {
    // The object is constructed before either field is injected, so while the constructor body
    // runs, this factory has not yet set the router or logs manager.
    BackgroundsListViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static BackgroundsListViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new BackgroundsListViewModel_Factory(routerProvider, logsManagerProvider);
  }

  public static BackgroundsListViewModel newInstance() {
    return new BackgroundsListViewModel();
  }
}
