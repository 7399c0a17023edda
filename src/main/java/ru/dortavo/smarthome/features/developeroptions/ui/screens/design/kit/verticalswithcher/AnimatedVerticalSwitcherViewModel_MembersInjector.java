/*
 * Fills in the router and logs manager of an AnimatedVerticalSwitcherViewModel that already
 * exists, without creating one. It uses the same two providers and base-class injection calls as
 * the matching factory.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.verticalswithcher;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AnimatedVerticalSwitcherViewModel_MembersInjector implements MembersInjector<AnimatedVerticalSwitcherViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AnimatedVerticalSwitcherViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector. The providers are stored as given, so a null
   * provider fails only when injectMembers runs.
   */
  public static MembersInjector<AnimatedVerticalSwitcherViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AnimatedVerticalSwitcherViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Queries each provider once per call and injects the router before the logs manager.
   */
  @Override
  public void injectMembers(AnimatedVerticalSwitcherViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
