/*
 * Supplies a LogsManager to a CameraSettingsWiFiListContentHolder that was already built
 * elsewhere. It passes the value from its single stored provider to the base content holder's
 * injector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class CameraSettingsWiFiListContentHolder_MembersInjector implements MembersInjector<CameraSettingsWiFiListContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsWiFiListContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsWiFiListContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsWiFiListContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsWiFiListContentHolder instance) {
    // The provider is queried on every call. Only the logger is set, so the holder's constructor
    // dependencies must already be in place.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
