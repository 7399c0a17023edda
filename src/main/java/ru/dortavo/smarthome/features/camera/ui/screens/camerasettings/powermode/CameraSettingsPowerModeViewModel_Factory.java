/*
 * Supplies power-mode settings view models. The content holder provider feeds the constructor
 * through newInstance, and then get() gives the instance a Router and a LogsManager through
 * BaseViewModel_MembersInjector. Nothing is resolved when the factory is built or by create(), so
 * a provider that fails only throws once get() runs, and each get() returns a new view model.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsPowerModeContentHolder;

public final class CameraSettingsPowerModeViewModel_Factory implements Factory<CameraSettingsPowerModeViewModel> {
  /**
   * This is the only dependency that reaches the constructor; the other two are set on the
   * finished instance.
   */
  private final Provider<CameraSettingsPowerModeContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsPowerModeViewModel_Factory(
      Provider<CameraSettingsPowerModeContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsPowerModeViewModel get() {
    CameraSettingsPowerModeViewModel instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsPowerModeViewModel_Factory create(
      Provider<CameraSettingsPowerModeContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsPowerModeViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Skips router and logger injection, so the result lacks both until the power-mode
   * MembersInjector, or the same two injector calls, runs on it.
   */
  public static CameraSettingsPowerModeViewModel newInstance(
      CameraSettingsPowerModeContentHolder contentHolder) {
    return new CameraSettingsPowerModeViewModel(contentHolder);
  }
}
