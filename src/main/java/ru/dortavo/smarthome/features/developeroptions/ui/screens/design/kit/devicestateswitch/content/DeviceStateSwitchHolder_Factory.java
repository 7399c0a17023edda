/*
 * Creates DeviceStateSwitchHolder objects. get() calls the no-argument constructor and then sets
 * the logs manager field declared on the base content holder. The same holder type is a
 * constructor argument of both device state switch view model factories.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class DeviceStateSwitchHolder_Factory implements Factory<DeviceStateSwitchHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public DeviceStateSwitchHolder_Factory(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceStateSwitchHolder get() {
    DeviceStateSwitchHolder instance = newInstance();
    // This is set after the constructor returns, so the constructor cannot rely on it.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DeviceStateSwitchHolder_Factory create(Provider<LogsManager> logsManagerProvider) {
    return new DeviceStateSwitchHolder_Factory(logsManagerProvider);
  }

  public static DeviceStateSwitchHolder newInstance() {
    return new DeviceStateSwitchHolder();
  }
}
