/*
 * Builds DeviceCellContentHolder objects: newInstance calls the no-argument constructor, and get()
 * then sets a LogsManager through BaseContentHolder_MembersInjector. The holder has no constructor
 * dependencies, so the logs manager is its only injected input, and it is absent while the
 * constructor runs.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class DeviceCellContentHolder_Factory implements Factory<DeviceCellContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public DeviceCellContentHolder_Factory(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceCellContentHolder get() {
    // Each get() makes a new holder. Any sharing of one holder between view models has to come
    // from the provider that wraps this factory.
    DeviceCellContentHolder instance = newInstance();
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DeviceCellContentHolder_Factory create(Provider<LogsManager> logsManagerProvider) {
    return new DeviceCellContentHolder_Factory(logsManagerProvider);
  }

  public static DeviceCellContentHolder newInstance() {
    return new DeviceCellContentHolder();
  }
}
