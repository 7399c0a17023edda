/*
 * Creates DeviceInfoHolder objects in two steps: constructor injection of a DevicesRepository,
 * then field injection of the LogsManager declared on the base content holder. Both dependencies
 * come from providers held by this factory.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class DeviceInfoHolder_Factory implements Factory<DeviceInfoHolder> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceInfoHolder_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Order matters: the holder is constructed before its logger is set, so its constructor runs
   * without the injected LogsManager; each call yields a new holder.
   */
  @Override
  public DeviceInfoHolder get() {
    DeviceInfoHolder instance = newInstance(devicesRepositoryProvider.get());
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DeviceInfoHolder_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceInfoHolder_Factory(devicesRepositoryProvider, logsManagerProvider);
  }

  /**
   * Covers only the constructor step; an instance made here has no injected logger until
   * injectLogsManager is called on it.
   */
  public static DeviceInfoHolder newInstance(DevicesRepository devicesRepository) {
    return new DeviceInfoHolder(devicesRepository);
  }
}
