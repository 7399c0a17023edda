/*
 * Sets the LogsManager on a NotificationsContentHolder that was built elsewhere. It uses the same
 * BaseContentHolder_MembersInjector call as NotificationsContentHolder_Factory.get(), so both
 * paths leave the holder with a logger. It holds one provider and reads it on each injectMembers
 * call.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.root;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class NotificationsContentHolder_MembersInjector implements MembersInjector<NotificationsContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public NotificationsContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<NotificationsContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new NotificationsContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationsContentHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
