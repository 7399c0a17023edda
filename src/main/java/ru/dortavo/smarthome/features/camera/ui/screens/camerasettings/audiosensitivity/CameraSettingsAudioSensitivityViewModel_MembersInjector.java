/*
 * Fills the router and logs manager into a CameraSettingsAudioSensitivityViewModel that already
 * exists. It uses the same two BaseViewModel_MembersInjector calls as the matching factory. The
 * content holder is never touched here because the view model receives it only through its
 * constructor.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraSettingsAudioSensitivityViewModel_MembersInjector implements MembersInjector<CameraSettingsAudioSensitivityViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsAudioSensitivityViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsAudioSensitivityViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsAudioSensitivityViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  // Each call reads both providers anew and overwrites the router and logs manager the instance
  // held. Router first, then logs manager.
  @Override
  public void injectMembers(CameraSettingsAudioSensitivityViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
