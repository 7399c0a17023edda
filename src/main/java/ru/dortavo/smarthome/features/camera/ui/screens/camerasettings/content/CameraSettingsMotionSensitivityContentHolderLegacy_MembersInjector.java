/*
 * Supplies the only member dependency of CameraSettingsMotionSensitivityContentHolderLegacy:
 * injectMembers asks its provider for a LogsManager and hands it to
 * BaseContentHolder_MembersInjector. This matches the step that the factory's get() performs after
 * construction.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class CameraSettingsMotionSensitivityContentHolderLegacy_MembersInjector implements MembersInjector<CameraSettingsMotionSensitivityContentHolderLegacy> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMotionSensitivityContentHolderLegacy_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsMotionSensitivityContentHolderLegacy> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMotionSensitivityContentHolderLegacy_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsMotionSensitivityContentHolderLegacy instance) {
    // The provider is queried on each call, so every injection uses the value it returns then.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
