/*
 * Fills the router and logs manager of an existing AddCameraTurnOnViewModel through
 * BaseViewModel_MembersInjector. These are the same two writes that
 * AddCameraTurnOnViewModel_Factory.get performs after construction.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AddCameraTurnOnViewModel_MembersInjector implements MembersInjector<AddCameraTurnOnViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraTurnOnViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AddCameraTurnOnViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AddCameraTurnOnViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AddCameraTurnOnViewModel instance) {
    // Each provider is read once per call, the router first. A repeat call on the same instance
    // overwrites both fields with whatever the providers return at that time.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
