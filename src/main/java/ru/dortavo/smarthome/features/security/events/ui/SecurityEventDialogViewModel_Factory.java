/*
 * Builds SecurityEventDialogViewModel instances for Dagger. The constructor receives only the
 * resources provider. The router and logs manager are then set on the new object through
 * BaseViewModel_MembersInjector. Every get() call asks all three providers again, so whether those
 * values are shared across view models is decided by whoever supplies the providers.
 */
package ru.dortavo.smarthome.features.security.events.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class SecurityEventDialogViewModel_Factory implements Factory<SecurityEventDialogViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SecurityEventDialogViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SecurityEventDialogViewModel get() {
    // The view model has to exist before its members can be set, so construction comes first. The
    // router is then injected before the logs manager.
    SecurityEventDialogViewModel instance = newInstance(resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SecurityEventDialogViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SecurityEventDialogViewModel_Factory(resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Static path that only calls the constructor. An instance made here has no router or logs
   * manager until they are injected separately.
   */
  public static SecurityEventDialogViewModel newInstance(ResourcesProvider resources) {
    return new SecurityEventDialogViewModel(resources);
  }
}
