/*
 * Fills in the router and logs manager of an AddCameraGeoLocationDeclinedViewModel that already
 * exists, using the same two BaseViewModel_MembersInjector calls that its factory makes after
 * construction.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AddCameraGeoLocationDeclinedViewModel_MembersInjector implements MembersInjector<AddCameraGeoLocationDeclinedViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraGeoLocationDeclinedViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Static entry point that returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<AddCameraGeoLocationDeclinedViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AddCameraGeoLocationDeclinedViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AddCameraGeoLocationDeclinedViewModel instance) {
    // Each injectMembers call reads both providers again, router first and then logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
