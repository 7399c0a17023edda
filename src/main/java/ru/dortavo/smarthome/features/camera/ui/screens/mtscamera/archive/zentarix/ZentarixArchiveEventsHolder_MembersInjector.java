package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

/**
 * Sets LogsManager on an ZentarixArchiveEventsHolder that already exists, through the same base
 * helper the factory uses. Constructor dependencies are left as they are.
 */
public final class ZentarixArchiveEventsHolder_MembersInjector implements MembersInjector<ZentarixArchiveEventsHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public ZentarixArchiveEventsHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ZentarixArchiveEventsHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new ZentarixArchiveEventsHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(ZentarixArchiveEventsHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
