/*
 * Injects the LogsManager field into an existing DeviceInfoHolder through
 * BaseContentHolder_MembersInjector. The repository is not set here because it is a constructor
 * argument, supplied by DeviceInfoHolder_Factory.newInstance.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class DeviceInfoHolder_MembersInjector implements MembersInjector<DeviceInfoHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public DeviceInfoHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceInfoHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceInfoHolder_MembersInjector(logsManagerProvider);
  }

  /**
   * Same logger step that DeviceInfoHolder_Factory.get performs after construction; calling it
   * again replaces the field with a fresh provider result.
   */
  @Override
  public void injectMembers(DeviceInfoHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
