/*
 * Sets the logs manager on an already built CameraSettingsBatteryContentHolder through
 * BaseContentHolder_MembersInjector. Its other dependencies are constructor-only and are not
 * changed here.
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
public final class CameraSettingsBatteryContentHolder_MembersInjector implements MembersInjector<CameraSettingsBatteryContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsBatteryContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsBatteryContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsBatteryContentHolder_MembersInjector(logsManagerProvider);
  }

  // Reads the provider afresh on each call and replaces the holder's current logs manager.
  @Override
  public void injectMembers(CameraSettingsBatteryContentHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
