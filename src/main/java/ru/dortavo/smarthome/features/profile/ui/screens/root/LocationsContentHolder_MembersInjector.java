/*
 * Sets the logs manager on a LocationsContentHolder that already exists, by delegating to
 * BaseContentHolder_MembersInjector. The value comes from the provider at call time. This is the
 * single member that LocationsContentHolder_Factory.get() injects after construction.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.root;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class LocationsContentHolder_MembersInjector implements MembersInjector<LocationsContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public LocationsContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<LocationsContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new LocationsContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(LocationsContentHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
