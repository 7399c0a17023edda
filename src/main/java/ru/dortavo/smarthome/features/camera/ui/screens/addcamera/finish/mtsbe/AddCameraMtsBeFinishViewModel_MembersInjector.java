/*
 * Sets the router and logs manager on an AddCameraMtsBeFinishViewModel that already exists, using
 * the same BaseViewModel_MembersInjector calls that the factory's get makes after construction.
 * Each injectMembers call resolves both providers again.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AddCameraMtsBeFinishViewModel_MembersInjector implements MembersInjector<AddCameraMtsBeFinishViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraMtsBeFinishViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AddCameraMtsBeFinishViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AddCameraMtsBeFinishViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * The router is applied before the logs manager. Running this on an instance the factory already
   * built calls both injectors again with newly resolved values.
   */
  @Override
  public void injectMembers(AddCameraMtsBeFinishViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
