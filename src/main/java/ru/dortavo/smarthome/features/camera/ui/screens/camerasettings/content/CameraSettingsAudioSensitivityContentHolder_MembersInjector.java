/*
 * Writes the logs manager into a CameraSettingsAudioSensitivityContentHolder that was already
 * constructed, through BaseContentHolder_MembersInjector. Router, repository, use case and
 * resources provider reach the holder only through its constructor, so they are left untouched
 * here.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraSettingsAudioSensitivityContentHolder_MembersInjector implements MembersInjector<CameraSettingsAudioSensitivityContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsAudioSensitivityContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsAudioSensitivityContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsAudioSensitivityContentHolder_MembersInjector(logsManagerProvider);
  }

  // Every call reads the provider again and overwrites the logs manager already held by the
  // instance.
  @Override
  public void injectMembers(CameraSettingsAudioSensitivityContentHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
