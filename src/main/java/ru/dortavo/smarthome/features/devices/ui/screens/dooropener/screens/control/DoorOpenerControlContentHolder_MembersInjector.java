/*
 * Sets only the logs manager on an already built DoorOpenerControlContentHolder, using the same
 * BaseContentHolder_MembersInjector setter the holder's factory calls after construction. The
 * holder's other eight dependencies come through its constructor and are not touched here.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class DoorOpenerControlContentHolder_MembersInjector implements MembersInjector<DoorOpenerControlContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerControlContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DoorOpenerControlContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerControlContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(DoorOpenerControlContentHolder instance) {
    // Draws a new value from the provider each time it is called, then writes it through the
    // shared setter.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
