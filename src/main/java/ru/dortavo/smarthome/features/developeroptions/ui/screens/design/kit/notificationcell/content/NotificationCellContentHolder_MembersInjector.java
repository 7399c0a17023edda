/*
 * Sets the LogsManager on an already built NotificationCellContentHolder by forwarding to
 * BaseContentHolder_MembersInjector. The ImageLoader is not touched because it arrives only
 * through the constructor. The provider is queried again on each injectMembers call.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class NotificationCellContentHolder_MembersInjector implements MembersInjector<NotificationCellContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public NotificationCellContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<NotificationCellContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new NotificationCellContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationCellContentHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
