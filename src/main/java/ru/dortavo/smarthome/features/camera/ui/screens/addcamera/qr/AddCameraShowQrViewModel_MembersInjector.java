/*
 * Fills the router and logs manager of an already constructed AddCameraShowQrViewModel, delegating
 * both writes to BaseViewModel_MembersInjector. It performs the same two steps that
 * AddCameraShowQrViewModel_Factory.get applies after construction.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AddCameraShowQrViewModel_MembersInjector implements MembersInjector<AddCameraShowQrViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraShowQrViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AddCameraShowQrViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AddCameraShowQrViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AddCameraShowQrViewModel instance) {
    // The router is written before the logs manager, and each is fetched once per injectMembers
    // call. Calling injectMembers again on the same instance overwrites both fields with whatever
    // the providers return at that time.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
