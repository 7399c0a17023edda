/*
 * Builds UiKitViewModel instances for Dagger. get() calls the no-argument constructor through
 * newInstance(), then sets the router and logs manager of the base view model through
 * BaseViewModel_MembersInjector. Each get() call produces a new view model and queries both
 * providers again.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class UiKitViewModel_Factory implements Factory<UiKitViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public UiKitViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public UiKitViewModel get() {
    // Router and logs manager are set only after the constructor returns, so the constructor
    // cannot use them.
    UiKitViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static UiKitViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new UiKitViewModel_Factory(routerProvider, logsManagerProvider);
  }

  /**
   * Returns a bare view model with no router or logs manager; a caller using it directly must set
   * both, as get() does.
   */
  public static UiKitViewModel newInstance() {
    return new UiKitViewModel();
  }
}
