/*
 * Sets the logs manager on a DeviceRoomsContentHolder that already exists. This is the same field
 * step the factory performs after construction, so a holder built some other way can receive it
 * too.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicerooms;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class DeviceRoomsContentHolder_MembersInjector implements MembersInjector<DeviceRoomsContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public DeviceRoomsContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceRoomsContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceRoomsContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceRoomsContentHolder instance) {
    // The provider is read on every injection, not once when the injector is created. Whether two
    // holders get the same manager depends on how that provider is scoped.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
