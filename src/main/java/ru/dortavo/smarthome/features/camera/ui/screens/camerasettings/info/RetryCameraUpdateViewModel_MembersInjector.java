/*
 * Completes a RetryCameraUpdateViewModel after construction by setting its router and logs manager
 * through the base view model injector, the same two steps RetryCameraUpdateViewModel_Factory
 * performs after calling newInstance.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class RetryCameraUpdateViewModel_MembersInjector implements MembersInjector<RetryCameraUpdateViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RetryCameraUpdateViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<RetryCameraUpdateViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RetryCameraUpdateViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(RetryCameraUpdateViewModel instance) {
    // Each call resolves both providers again and overwrites the earlier values, so repeated
    // injection leaves the most recent router and logs manager on the instance.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
