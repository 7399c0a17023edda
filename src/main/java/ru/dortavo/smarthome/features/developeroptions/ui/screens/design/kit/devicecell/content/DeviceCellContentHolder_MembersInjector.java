/*
 * Sets the LogsManager on a DeviceCellContentHolder that already exists, through
 * BaseContentHolder_MembersInjector. This is the same single step that
 * DeviceCellContentHolder_Factory.get() runs after construction.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class DeviceCellContentHolder_MembersInjector implements MembersInjector<DeviceCellContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public DeviceCellContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceCellContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceCellContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceCellContentHolder instance) {
    // The logs manager is fetched on each call, so a holder constructed directly has none until
    // this runs.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
