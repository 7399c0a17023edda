/*
 * Sets the Router and LogsManager that CheckCameraSubscriptionViewModel inherits from its base
 * view model, on an instance that already exists. Constructor dependencies are left untouched.
 * injectMembers takes one value from each provider per call and forwards both to the base view
 * model's injector, the same two steps the view model's factory runs after construction.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CheckCameraSubscriptionViewModel_MembersInjector implements MembersInjector<CheckCameraSubscriptionViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CheckCameraSubscriptionViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CheckCameraSubscriptionViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CheckCameraSubscriptionViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CheckCameraSubscriptionViewModel instance) {
    // Both providers are asked again on each call, so the values are whatever the bindings return
    // at that moment.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
