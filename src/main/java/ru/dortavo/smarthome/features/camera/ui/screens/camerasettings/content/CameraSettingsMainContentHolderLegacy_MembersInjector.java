/*
 * Performs the post-construction step for CameraSettingsMainContentHolderLegacy: injectMembers
 * gets a LogsManager from its provider and assigns it through BaseContentHolder_MembersInjector,
 * the same step the factory's get() runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class CameraSettingsMainContentHolderLegacy_MembersInjector implements MembersInjector<CameraSettingsMainContentHolderLegacy> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMainContentHolderLegacy_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsMainContentHolderLegacy> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMainContentHolderLegacy_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsMainContentHolderLegacy instance) {
    // The provider is queried on every call, so a repeated injection assigns whatever it returns
    // then.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
