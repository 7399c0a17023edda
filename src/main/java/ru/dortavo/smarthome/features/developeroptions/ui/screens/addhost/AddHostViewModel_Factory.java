/*
 * Builds AddHostViewModel instances for Dagger. get() calls the no-argument constructor through
 * newInstance(), then sets the router and logs manager fields of the base view model through
 * BaseViewModel_MembersInjector. Each get() call yields a new view model and asks both providers
 * for a value again.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.addhost;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AddHostViewModel_Factory implements Factory<AddHostViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddHostViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AddHostViewModel get() {
    // The router and logs manager are set only after construction, so the constructor cannot use
    // them.
    AddHostViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AddHostViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AddHostViewModel_Factory(routerProvider, logsManagerProvider);
  }

  /**
   * Returns a bare view model with no router or logs manager; a caller using it directly must set
   * both, as get() does.
   */
  public static AddHostViewModel newInstance() {
    return new AddHostViewModel();
  }
}
