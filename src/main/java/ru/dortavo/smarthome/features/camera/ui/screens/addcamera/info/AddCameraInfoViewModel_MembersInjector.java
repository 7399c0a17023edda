/*
 * Supplies the router and logs manager to an AddCameraInfoViewModel that already exists, using the
 * same two BaseViewModel_MembersInjector calls that AddCameraInfoViewModel_Factory.get() runs
 * after construction.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AddCameraInfoViewModel_MembersInjector implements MembersInjector<AddCameraInfoViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraInfoViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Static entry point that returns the injector typed as the MembersInjector interface rather
   * than the concrete class.
   */
  public static MembersInjector<AddCameraInfoViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AddCameraInfoViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AddCameraInfoViewModel instance) {
    // Both providers are read afresh on each injectMembers call, router first and then logs
    // manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
