/*
 * Supplies the router and logs manager to an AddCameraWifiEnablerViewModel that already exists,
 * without constructing one. It does this by handing one value from each stored provider to the
 * base view model's injector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AddCameraWifiEnablerViewModel_MembersInjector implements MembersInjector<AddCameraWifiEnablerViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraWifiEnablerViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AddCameraWifiEnablerViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AddCameraWifiEnablerViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Each call fetches new values from both providers and passes them on again, so calling it twice
   * repeats the injection with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(AddCameraWifiEnablerViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
