/*
 * Injects a LogsManager into an existing CameraSettingsSdCardContentHolder, covering the one
 * dependency left out of its constructor. The provider is kept from construction and read on every
 * injectMembers call, and BaseContentHolder_MembersInjector performs the assignment.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class CameraSettingsSdCardContentHolder_MembersInjector implements MembersInjector<CameraSettingsSdCardContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsSdCardContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<CameraSettingsSdCardContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsSdCardContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsSdCardContentHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
