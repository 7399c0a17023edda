/*
 * Sets the logs manager on an existing CameraSettingsAudioContentHolder through
 * BaseContentHolder_MembersInjector. The holder's repositories, use case, router and resources
 * provider come only through its constructor and are left alone.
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
public final class CameraSettingsAudioContentHolder_MembersInjector implements MembersInjector<CameraSettingsAudioContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsAudioContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsAudioContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsAudioContentHolder_MembersInjector(logsManagerProvider);
  }

  // Reads the provider on every call and replaces the holder's current logs manager with the new
  // value.
  @Override
  public void injectMembers(CameraSettingsAudioContentHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
