/*
 * Supplies the LogsManager to an already constructed CameraSettingsNotificationsContentHolder, the
 * one dependency the holder does not take through its constructor. injectMembers reads the
 * provider on each call and delegates the assignment to BaseContentHolder_MembersInjector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class CameraSettingsNotificationsContentHolder_MembersInjector implements MembersInjector<CameraSettingsNotificationsContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsNotificationsContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsNotificationsContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsNotificationsContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsNotificationsContentHolder instance) {
    // The provider is queried on every call, not once at construction.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
