/*
 * Sets the router and logs manager on a CameraSettingsManageEventsViewModel that has already been
 * constructed. Each value is taken fresh from its provider and assigned through
 * BaseViewModel_MembersInjector. These are the same two steps the view model factory runs after
 * construction, applied here to instances created some other way.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSettingsManageEventsViewModel_MembersInjector implements MembersInjector<CameraSettingsManageEventsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsManageEventsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsManageEventsViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsManageEventsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * The router is injected before the logs manager, and each call draws one new value from each
   * provider.
   */
  @Override
  public void injectMembers(CameraSettingsManageEventsViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
