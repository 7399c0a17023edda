/*
 * Creates ScriptSetupCompleteViewModel objects. get() constructs one with a ResourcesProvider from
 * its provider, then sets the router and logs manager via BaseViewModel_MembersInjector. No
 * instance is kept, so each call returns a new view model.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class ScriptSetupCompleteViewModel_Factory implements Factory<ScriptSetupCompleteViewModel> {
  /**
   * A provider of the ResourcesProvider dependency, not a resources object itself; it is read once
   * per get().
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ScriptSetupCompleteViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ScriptSetupCompleteViewModel get() {
    // The router and logs manager are attached only after this constructor call returns.
    ScriptSetupCompleteViewModel instance = newInstance(resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ScriptSetupCompleteViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ScriptSetupCompleteViewModel_Factory(resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs without a router or logs manager; callers using this directly need
   * ScriptSetupCompleteViewModel_MembersInjector to set them.
   */
  public static ScriptSetupCompleteViewModel newInstance(ResourcesProvider resourcesProvider) {
    return new ScriptSetupCompleteViewModel(resourcesProvider);
  }
}
