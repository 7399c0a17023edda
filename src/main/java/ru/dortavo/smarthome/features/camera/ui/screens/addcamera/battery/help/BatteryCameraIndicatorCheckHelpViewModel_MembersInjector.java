/*
 * Writes the router and logs manager into an existing BatteryCameraIndicatorCheckHelpViewModel. It
 * performs the same two BaseViewModel_MembersInjector calls the factory makes after construction,
 * for instances that did not come from the factory. Both providers are queried on every
 * injectMembers call, so the values injected are whatever those providers return at that moment.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class BatteryCameraIndicatorCheckHelpViewModel_MembersInjector implements MembersInjector<BatteryCameraIndicatorCheckHelpViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BatteryCameraIndicatorCheckHelpViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<BatteryCameraIndicatorCheckHelpViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new BatteryCameraIndicatorCheckHelpViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(BatteryCameraIndicatorCheckHelpViewModel instance) {
    // Router first, then logs manager, the same sequence the factory applies.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
