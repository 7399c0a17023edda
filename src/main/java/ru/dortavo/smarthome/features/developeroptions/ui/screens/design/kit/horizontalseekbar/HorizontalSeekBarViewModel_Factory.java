/*
 * Builds HorizontalSeekBarViewModel instances with a no-argument constructor, then sets the router
 * and logs manager on the base view model. Unlike the device state switch factories, no provider
 * feeds the constructor, so every dependency arrives after construction.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.horizontalseekbar;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class HorizontalSeekBarViewModel_Factory implements Factory<HorizontalSeekBarViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public HorizontalSeekBarViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public HorizontalSeekBarViewModel get() {
    // Each call creates a fresh view model; both injected fields stay unset until the next two
    // lines run.
    HorizontalSeekBarViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static HorizontalSeekBarViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new HorizontalSeekBarViewModel_Factory(routerProvider, logsManagerProvider);
  }

  /**
   * Takes no arguments, so code that builds the view model by hand must inject the router and logs
   * manager itself.
   */
  public static HorizontalSeekBarViewModel newInstance() {
    return new HorizontalSeekBarViewModel();
  }
}
