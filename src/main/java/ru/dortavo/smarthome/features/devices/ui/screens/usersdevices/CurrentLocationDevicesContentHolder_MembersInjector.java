/*
 * Sets the logs manager on an existing CurrentLocationDevicesContentHolder through the base
 * content holder's injector. That is the only member this holder receives after construction, the
 * same single step its factory runs.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class CurrentLocationDevicesContentHolder_MembersInjector implements MembersInjector<CurrentLocationDevicesContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public CurrentLocationDevicesContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CurrentLocationDevicesContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new CurrentLocationDevicesContentHolder_MembersInjector(logsManagerProvider);
  }

  /**
   * Every call fetches a value from the provider and overwrites any logs manager set earlier.
   */
  @Override
  public void injectMembers(CurrentLocationDevicesContentHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
