/*
 * Creates NoProperDeviceViewModel objects. get() builds one from the external-screens provider
 * through newInstance, then sets the router and logs manager on it through
 * BaseViewModel_MembersInjector before returning it. Each call produces a new view model.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.scripts.ScriptsDependencies;

public final class NoProperDeviceViewModel_Factory implements Factory<NoProperDeviceViewModel> {
  private final Provider<ScriptsDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public NoProperDeviceViewModel_Factory(
      Provider<ScriptsDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public NoProperDeviceViewModel get() {
    // The constructor gets only the external screens; the router and logs manager arrive
    // afterwards, so the constructor body runs before this factory has handed them over.
    NoProperDeviceViewModel instance = newInstance(externalScreensProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static NoProperDeviceViewModel_Factory create(
      Provider<ScriptsDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new NoProperDeviceViewModel_Factory(externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Calls only the constructor, so a view model made here gets no router or logs manager on this
   * path; NoProperDeviceViewModel_MembersInjector can supply them.
   */
  public static NoProperDeviceViewModel newInstance(ScriptsDependencies.ExternalScreens externalScreens) {
    return new NoProperDeviceViewModel(externalScreens);
  }
}
