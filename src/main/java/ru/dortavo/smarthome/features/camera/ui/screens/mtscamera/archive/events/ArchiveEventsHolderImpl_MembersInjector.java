package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

/**
 * Injects only the logs manager reached through BaseContentHolder. Every other dependency of
 * ArchiveEventsHolderImpl arrives through its constructor.
 */
public final class ArchiveEventsHolderImpl_MembersInjector implements MembersInjector<ArchiveEventsHolderImpl> {
  private final Provider<LogsManager> logsManagerProvider;

  public ArchiveEventsHolderImpl_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ArchiveEventsHolderImpl> create(
      Provider<LogsManager> logsManagerProvider) {
    return new ArchiveEventsHolderImpl_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(ArchiveEventsHolderImpl instance) {
    // Replaces any earlier logs manager each time it runs.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
