/*
 * Sets the logs manager on a LocationSettingsContentHolder that already exists, delegating to
 * BaseContentHolder_MembersInjector; this is the same step
 * LocationSettingsContentHolder_Factory.get() runs after the constructor.
 */
package ru.dortavo.smarthome.features.location.screens.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class LocationSettingsContentHolder_MembersInjector implements MembersInjector<LocationSettingsContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public LocationSettingsContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<LocationSettingsContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new LocationSettingsContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(LocationSettingsContentHolder instance) {
    // One provider call per injection, so a holder injected again receives whatever the provider
    // returns at that moment.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
