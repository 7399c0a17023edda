/*
 * Produces a new CameraSettingsMotionViewModel on each get() call. It resolves the motion content
 * holder, constructs the view model with it through newInstance, then assigns the router and logs
 * manager through BaseViewModel_MembersInjector. The content holder type comes from the shared
 * camerasettings content package rather than from this screen's package.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionContentHolder;

public final class CameraSettingsMotionViewModel_Factory implements Factory<CameraSettingsMotionViewModel> {
  private final Provider<CameraSettingsMotionContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMotionViewModel_Factory(
      Provider<CameraSettingsMotionContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * The router and logs manager are set after the constructor returns, so the view model's
   * constructor code cannot rely on them.
   */
  @Override
  public CameraSettingsMotionViewModel get() {
    CameraSettingsMotionViewModel instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsMotionViewModel_Factory create(
      Provider<CameraSettingsMotionContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMotionViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model without member injection, so callers must inject the router and logs
   * manager themselves.
   */
  public static CameraSettingsMotionViewModel newInstance(
      CameraSettingsMotionContentHolder contentHolder) {
    return new CameraSettingsMotionViewModel(contentHolder);
  }
}
