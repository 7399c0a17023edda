/*
 * Creates the camera notifications settings view model. get() takes one
 * CameraSettingsNotificationsContentHolder from its provider, constructs the view model through
 * newInstance, then sets its Router and LogsManager through BaseViewModel_MembersInjector.
 * create() is a static entry point that only wraps the constructor; because the providers are kept
 * rather than resolved, each get() yields a new view model built from freshly requested
 * dependencies.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsNotificationsContentHolder;

public final class CameraSettingsNotificationsViewModel_Factory implements Factory<CameraSettingsNotificationsViewModel> {
  private final Provider<CameraSettingsNotificationsContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsNotificationsViewModel_Factory(
      Provider<CameraSettingsNotificationsContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsNotificationsViewModel get() {
    // Whether view models share a content holder depends on what this provider returns on each
    // get(), which this class does not decide.
    CameraSettingsNotificationsViewModel instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsNotificationsViewModel_Factory create(
      Provider<CameraSettingsNotificationsContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsNotificationsViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns a view model with only its content holder set; injecting the router and logger is left
   * to the caller.
   */
  public static CameraSettingsNotificationsViewModel newInstance(
      CameraSettingsNotificationsContentHolder contentHolder) {
    return new CameraSettingsNotificationsViewModel(contentHolder);
  }
}
