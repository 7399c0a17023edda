/*
 * Fills in the injectable members of an existing CameraSubscriptionViewModel, which are just the
 * router and logs manager inherited from the base view model, taking a value from each provider on
 * every call.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.subscription;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSubscriptionViewModel_MembersInjector implements MembersInjector<CameraSubscriptionViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSubscriptionViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSubscriptionViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSubscriptionViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Delegates to the base view model's injector, so any change to how these two members are stored
   * belongs there rather than here.
   */
  @Override
  public void injectMembers(CameraSubscriptionViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
