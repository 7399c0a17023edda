/*
 * Sets the logs manager on a DeviceSettingsHolder that was built without it. This matches the
 * field step that DeviceSettingsHolder_Factory.get runs after construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class DeviceSettingsHolder_MembersInjector implements MembersInjector<DeviceSettingsHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public DeviceSettingsHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceSettingsHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceSettingsHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsHolder instance) {
    // The provider is read on each injection, not once when the injector is created.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
