/*
 * Injects only the logs manager into a ConnectionInfoHolder that is already built. The
 * ConnectRepository is left alone because it is a constructor argument that the factory supplies.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class ConnectionInfoHolder_MembersInjector implements MembersInjector<ConnectionInfoHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public ConnectionInfoHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ConnectionInfoHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new ConnectionInfoHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(ConnectionInfoHolder instance) {
    // Each call asks the provider again, so injecting the same holder twice replaces its logs
    // manager with whatever the provider returns then.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
