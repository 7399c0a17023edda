/*
 * Builds a legacy motion-sensitivity view model for the Dagger graph. get() takes a content holder
 * from its provider, passes it to the constructor through newInstance, and then hands the instance
 * a Router and a LogsManager through BaseViewModel_MembersInjector. The three providers are stored
 * at construction and only resolved inside get(), so each get() call asks each provider once and
 * returns a new view model.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionSensitivityContentHolderLegacy;

public final class CameraSettingsMotionSensitivityViewModelLegacy_Factory implements Factory<CameraSettingsMotionSensitivityViewModelLegacy> {
  /**
   * This supplies the only constructor argument; the router and logger providers below are used
   * only after construction.
   */
  private final Provider<CameraSettingsMotionSensitivityContentHolderLegacy> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMotionSensitivityViewModelLegacy_Factory(
      Provider<CameraSettingsMotionSensitivityContentHolderLegacy> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsMotionSensitivityViewModelLegacy get() {
    // Construction has to come first, because the two injections that follow need an existing
    // instance to write into.
    CameraSettingsMotionSensitivityViewModelLegacy instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsMotionSensitivityViewModelLegacy_Factory create(
      Provider<CameraSettingsMotionSensitivityContentHolderLegacy> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMotionSensitivityViewModelLegacy_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * This builds the view model without the router and logs manager, so a caller using it alone
   * must inject them, for example through the matching MembersInjector.
   */
  public static CameraSettingsMotionSensitivityViewModelLegacy newInstance(
      CameraSettingsMotionSensitivityContentHolderLegacy contentHolder) {
    return new CameraSettingsMotionSensitivityViewModelLegacy(contentHolder);
  }
}
