/*
 * Supplies the router and logs manager to an existing CameraSettingsSdCardRecordModeViewModel.
 * Each injectMembers() call pulls current values from the two stored providers and hands them to
 * BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSettingsSdCardRecordModeViewModel_MembersInjector implements MembersInjector<CameraSettingsSdCardRecordModeViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsSdCardRecordModeViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsSdCardRecordModeViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsSdCardRecordModeViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsSdCardRecordModeViewModel instance) {
    // Router first, then logs manager; each provider's get() runs once per call.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
