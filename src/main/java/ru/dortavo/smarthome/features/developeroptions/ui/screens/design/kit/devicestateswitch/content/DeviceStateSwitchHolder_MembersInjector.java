/*
 * Sets the logs manager on a DeviceStateSwitchHolder that was constructed elsewhere, through the
 * base content holder's setter. This is the same step the holder factory performs after calling
 * the constructor.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class DeviceStateSwitchHolder_MembersInjector implements MembersInjector<DeviceStateSwitchHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public DeviceStateSwitchHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceStateSwitchHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceStateSwitchHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceStateSwitchHolder instance) {
    // The provider is queried on each call rather than once in the constructor.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
