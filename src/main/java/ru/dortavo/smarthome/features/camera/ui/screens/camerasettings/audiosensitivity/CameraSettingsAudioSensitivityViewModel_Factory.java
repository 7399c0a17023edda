/*
 * Builds a CameraSettingsAudioSensitivityViewModel in two steps. The content holder goes through
 * the constructor. The router and logs manager are then written onto the new object through
 * BaseViewModel_MembersInjector. Each of the three values comes from its own Provider and is read
 * once per get() call.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioSensitivityContentHolder;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraSettingsAudioSensitivityViewModel_Factory implements Factory<CameraSettingsAudioSensitivityViewModel> {
  // Read only in get(). Its value is the sole constructor argument of the view model.
  private final Provider<CameraSettingsAudioSensitivityContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsAudioSensitivityViewModel_Factory(
      Provider<CameraSettingsAudioSensitivityContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsAudioSensitivityViewModel get() {
    // Construction has to come first because the two injector calls below write into an existing
    // instance. The view model is not fully set up until both calls have run.
    CameraSettingsAudioSensitivityViewModel instance = newInstance(contentHolderProvider.get());
    // Router is set before the logs manager. Both are members of the base view model, not
    // constructor arguments.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsAudioSensitivityViewModel_Factory create(
      Provider<CameraSettingsAudioSensitivityContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsAudioSensitivityViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  // Takes a ready content holder instead of a Provider. An object built this way has no router or
  // logs manager until a caller sets them, for example through
  // CameraSettingsAudioSensitivityViewModel_MembersInjector.
  public static CameraSettingsAudioSensitivityViewModel newInstance(
      CameraSettingsAudioSensitivityContentHolder contentHolder) {
    return new CameraSettingsAudioSensitivityViewModel(contentHolder);
  }
}
