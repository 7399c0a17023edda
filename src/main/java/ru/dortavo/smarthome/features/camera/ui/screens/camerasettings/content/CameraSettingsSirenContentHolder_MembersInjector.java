/*
 * Supplies a LogsManager to an existing CameraSettingsSirenContentHolder, the one dependency not
 * passed to its constructor. The provider is stored at construction and read on every
 * injectMembers call, and BaseContentHolder_MembersInjector performs the injection.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class CameraSettingsSirenContentHolder_MembersInjector implements MembersInjector<CameraSettingsSirenContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsSirenContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsSirenContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsSirenContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsSirenContentHolder instance) {
    // Needed for holders built through CameraSettingsSirenContentHolder_Factory.newInstance, which
    // skips this member.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
