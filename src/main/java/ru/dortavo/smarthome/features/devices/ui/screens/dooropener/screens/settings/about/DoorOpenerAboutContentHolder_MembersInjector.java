/*
 * Sets the LogsManager on a DoorOpenerAboutContentHolder that already exists, delegating to the
 * base holder's injector. No constructor is called, so this works on instances created elsewhere.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class DoorOpenerAboutContentHolder_MembersInjector implements MembersInjector<DoorOpenerAboutContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerAboutContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DoorOpenerAboutContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerAboutContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(DoorOpenerAboutContentHolder instance) {
    // Each call takes a fresh value from the provider, so injecting the same instance twice
    // reassigns its LogsManager.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
