/*
 * Sets the logs manager on an already built ChooseDeviceLocationContentHolder through
 * BaseContentHolder_MembersInjector. This is the same step the holder's factory runs after
 * construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class ChooseDeviceLocationContentHolder_MembersInjector implements MembersInjector<ChooseDeviceLocationContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public ChooseDeviceLocationContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ChooseDeviceLocationContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new ChooseDeviceLocationContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(ChooseDeviceLocationContentHolder instance) {
    // The provider is asked on every call, so injecting the same holder again overwrites the field
    // with the provider's current value.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
