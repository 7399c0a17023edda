/*
 * Sets the LogsManager on a DeviceNotificationsContentHolderImpl that was built elsewhere. It
 * makes the same BaseContentHolder_MembersInjector.injectLogsManager call as
 * DeviceNotificationsContentHolderImpl_Factory.get(), so both paths end with the logger field
 * written the same way.
 */
package ru.dortavo.smarthome.features.notifications.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class DeviceNotificationsContentHolderImpl_MembersInjector implements MembersInjector<DeviceNotificationsContentHolderImpl> {
  private final Provider<LogsManager> logsManagerProvider;

  public DeviceNotificationsContentHolderImpl_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceNotificationsContentHolderImpl> create(
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceNotificationsContentHolderImpl_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceNotificationsContentHolderImpl instance) {
    // The provider is read on every call rather than being cached in this injector.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
