/*
 * Sets the logs manager on a door-opener settings content holder that already exists. It reads the
 * single stored provider once per injection and passes the value through the base content-holder
 * injector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class DoorOpenerSettingsContentHolder_MembersInjector implements MembersInjector<DoorOpenerSettingsContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerSettingsContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DoorOpenerSettingsContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerSettingsContentHolder_MembersInjector(logsManagerProvider);
  }

  /**
   * This is the only field the holder's factory also sets after construction, so the two paths
   * stay in step.
   */
  @Override
  public void injectMembers(DoorOpenerSettingsContentHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
