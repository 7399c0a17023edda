/*
 * Sets the logs manager on an existing CameraSettingsTimezoneContentHolder via
 * BaseContentHolder_MembersInjector. It holds a single provider because the holder's router
 * arrives through its constructor rather than through member injection.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class CameraSettingsTimezoneContentHolder_MembersInjector implements MembersInjector<CameraSettingsTimezoneContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsTimezoneContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsTimezoneContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsTimezoneContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsTimezoneContentHolder instance) {
    // Queries the provider afresh on each call.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
