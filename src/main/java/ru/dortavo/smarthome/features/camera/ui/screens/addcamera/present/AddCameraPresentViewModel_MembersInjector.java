/*
 * Injects the router and logs manager into an existing AddCameraPresentViewModel through the
 * shared BaseViewModel_MembersInjector setters. AddCameraPresentViewModel_Factory.get() performs
 * the same step after construction. Both providers are kept from construction, and each is asked
 * for a value once per injectMembers call.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AddCameraPresentViewModel_MembersInjector implements MembersInjector<AddCameraPresentViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraPresentViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Interchangeable with the public constructor and takes the providers in the same order.
   */
  public static MembersInjector<AddCameraPresentViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AddCameraPresentViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AddCameraPresentViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
