/*
 * Sets the logs manager on an already built FacesSettingsHolder through
 * BaseContentHolder_MembersInjector. No other member of the holder is touched.
 */
package ru.dortavo.smarthome.features.camera.face.screens.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class FacesSettingsHolder_MembersInjector implements MembersInjector<FacesSettingsHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public FacesSettingsHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<FacesSettingsHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new FacesSettingsHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(FacesSettingsHolder instance) {
    // Asks the provider again on every call, so injecting the same holder twice requests two logs
    // manager values.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
