/*
 * Sets the router and logs manager on an ArchiveViewModel that already exists, by resolving both
 * providers and handing the results to BaseViewModel_MembersInjector, the same two steps
 * ArchiveViewModel_Factory.get runs after construction.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ArchiveViewModel_MembersInjector implements MembersInjector<ArchiveViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ArchiveViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ArchiveViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ArchiveViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * The router is resolved and injected before the logs manager, and a provider that throws stops
   * the remaining injection.
   */
  @Override
  public void injectMembers(ArchiveViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
