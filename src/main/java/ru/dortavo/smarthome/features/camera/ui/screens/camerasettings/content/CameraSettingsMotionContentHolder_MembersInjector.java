/*
 * Applies the only member dependency of CameraSettingsMotionContentHolder: injectMembers takes a
 * LogsManager from its provider and assigns it through BaseContentHolder_MembersInjector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class CameraSettingsMotionContentHolder_MembersInjector implements MembersInjector<CameraSettingsMotionContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMotionContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsMotionContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMotionContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsMotionContentHolder instance) {
    // The provider is queried on every call, so each injection uses the value it returns at that
    // moment.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
