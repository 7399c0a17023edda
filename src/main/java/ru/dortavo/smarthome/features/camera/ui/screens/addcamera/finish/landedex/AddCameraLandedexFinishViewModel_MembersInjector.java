/*
 * Injects the router and logs manager that AddCameraLandedexFinishViewModel inherits from the base
 * view model into an instance that already exists. This is the path for objects not built by the
 * factory. The providers are only called when injectMembers runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AddCameraLandedexFinishViewModel_MembersInjector implements MembersInjector<AddCameraLandedexFinishViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraLandedexFinishViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AddCameraLandedexFinishViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AddCameraLandedexFinishViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AddCameraLandedexFinishViewModel instance) {
    // Each call asks both providers again, router first and then logs manager, so injecting one
    // instance twice repeats both lookups and both setter calls.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
