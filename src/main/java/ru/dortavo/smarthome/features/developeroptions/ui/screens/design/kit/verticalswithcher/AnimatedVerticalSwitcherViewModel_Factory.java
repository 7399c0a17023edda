/*
 * Builds AnimatedVerticalSwitcherViewModel objects for Dagger: get() creates the view model with
 * its no-argument constructor, then hands it the router and logs manager from the two stored
 * providers through BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.verticalswithcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AnimatedVerticalSwitcherViewModel_Factory implements Factory<AnimatedVerticalSwitcherViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AnimatedVerticalSwitcherViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Each call creates a new view model and asks both providers again. The router and logs manager
   * are set only after construction, so the constructor cannot rely on them.
   */
  @Override
  public AnimatedVerticalSwitcherViewModel get() {
    AnimatedVerticalSwitcherViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AnimatedVerticalSwitcherViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AnimatedVerticalSwitcherViewModel_Factory(routerProvider, logsManagerProvider);
  }

  /**
   * Returns a bare instance with no router or logs manager injected; get() adds them afterwards.
   */
  public static AnimatedVerticalSwitcherViewModel newInstance() {
    return new AnimatedVerticalSwitcherViewModel();
  }
}
