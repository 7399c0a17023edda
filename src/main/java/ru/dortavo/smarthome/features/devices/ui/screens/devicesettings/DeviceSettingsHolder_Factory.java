/*
 * Builds DeviceSettingsHolder objects from a devices repository, then sets the logs manager
 * through the base content holder's member injector. Each get call reads both providers again and
 * constructs a new holder.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class DeviceSettingsHolder_Factory implements Factory<DeviceSettingsHolder> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceSettingsHolder_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceSettingsHolder get() {
    // The repository is the only constructor dependency. The logs manager is set on the next line,
    // after the constructor has finished.
    DeviceSettingsHolder instance = newInstance(devicesRepositoryProvider.get());
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DeviceSettingsHolder_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceSettingsHolder_Factory(devicesRepositoryProvider, logsManagerProvider);
  }

  /**
   * Leaves the logs manager unset. A holder built here needs DeviceSettingsHolder_MembersInjector
   * or an equivalent step to receive it.
   */
  public static DeviceSettingsHolder newInstance(DevicesRepository devicesRepository) {
    return new DeviceSettingsHolder(devicesRepository);
  }
}
