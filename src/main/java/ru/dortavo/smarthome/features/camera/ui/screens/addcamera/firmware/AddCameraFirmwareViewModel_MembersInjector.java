/*
 * Applies the router and logs manager to an existing AddCameraFirmwareViewModel, matching the two
 * injector calls in the factory's get. This way, instances built through newInstance end up with
 * the same base view model members.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AddCameraFirmwareViewModel_MembersInjector implements MembersInjector<AddCameraFirmwareViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraFirmwareViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AddCameraFirmwareViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AddCameraFirmwareViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Both providers are resolved again on every call, router first, so injecting the same instance
   * twice calls the injectors with new provider results.
   */
  @Override
  public void injectMembers(AddCameraFirmwareViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
