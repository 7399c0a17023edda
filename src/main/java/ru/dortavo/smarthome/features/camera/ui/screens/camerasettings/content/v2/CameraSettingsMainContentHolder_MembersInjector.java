/*
 * Sets the logs manager on an already built CameraSettingsMainContentHolder, reusing the base
 * content holder's injector so that the field is written in exactly one place; the factory's get
 * performs the same step itself.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class CameraSettingsMainContentHolder_MembersInjector implements MembersInjector<CameraSettingsMainContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMainContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsMainContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMainContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsMainContentHolder instance) {
    // Pulls a fresh value from the provider on every call, so injecting the same holder twice
    // overwrites the logs manager with whatever the provider returns the second time.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
