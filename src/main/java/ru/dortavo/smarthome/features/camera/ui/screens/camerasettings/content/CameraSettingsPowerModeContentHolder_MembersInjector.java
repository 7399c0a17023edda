/*
 * Injects a LogsManager into an already built CameraSettingsPowerModeContentHolder, the member its
 * constructor does not take. The provider captured at construction is read on each injectMembers
 * call, and the value is handed to BaseContentHolder_MembersInjector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class CameraSettingsPowerModeContentHolder_MembersInjector implements MembersInjector<CameraSettingsPowerModeContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsPowerModeContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsPowerModeContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsPowerModeContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsPowerModeContentHolder instance) {
    // Holders created through CameraSettingsPowerModeContentHolder_Factory.newInstance need this
    // step to receive their logs manager.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
