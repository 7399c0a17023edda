/*
 * Sets the router and logs manager on an AddCameraGeoViewModel that was built elsewhere. It does
 * this with the two BaseViewModel_MembersInjector calls that AddCameraGeoViewModel_Factory.get()
 * also runs after construction.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AddCameraGeoViewModel_MembersInjector implements MembersInjector<AddCameraGeoViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraGeoViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Wraps the two providers in a new injector, returned as the MembersInjector interface.
   */
  public static MembersInjector<AddCameraGeoViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AddCameraGeoViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AddCameraGeoViewModel instance) {
    // Both providers are read on every injectMembers call, router before logs manager, in the same
    // order the factory uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
