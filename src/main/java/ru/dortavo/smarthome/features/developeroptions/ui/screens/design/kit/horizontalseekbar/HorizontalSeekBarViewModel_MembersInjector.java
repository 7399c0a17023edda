/*
 * Injects the router and logs manager into an existing HorizontalSeekBarViewModel through the base
 * view model setters. This view model has no constructor dependencies, so these two calls do the
 * same field setup as the factory's get().
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.horizontalseekbar;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class HorizontalSeekBarViewModel_MembersInjector implements MembersInjector<HorizontalSeekBarViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public HorizontalSeekBarViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Wraps the two providers without resolving them.
   */
  public static MembersInjector<HorizontalSeekBarViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new HorizontalSeekBarViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(HorizontalSeekBarViewModel instance) {
    // Sets the router first, then the logs manager. Each provider is queried on every
    // injectMembers call and is not cached here.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
