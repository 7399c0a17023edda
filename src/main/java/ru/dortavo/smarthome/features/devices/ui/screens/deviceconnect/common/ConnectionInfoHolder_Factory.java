/*
 * Creates a ConnectionInfoHolder by passing a ConnectRepository to its constructor, then injects a
 * logs manager through the base content holder's injector. The static create and newInstance
 * methods let other wiring code build either the factory or the holder directly.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.ConnectRepository;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class ConnectionInfoHolder_Factory implements Factory<ConnectionInfoHolder> {
  private final Provider<ConnectRepository> connectRepositoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ConnectionInfoHolder_Factory(Provider<ConnectRepository> connectRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.connectRepositoryProvider = connectRepositoryProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ConnectionInfoHolder get() {
    // The repository is a constructor argument, while the logs manager arrives only afterwards.
    // The holder's constructor therefore sees the repository but not the logs manager.
    ConnectionInfoHolder instance = newInstance(connectRepositoryProvider.get());
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ConnectionInfoHolder_Factory create(
      Provider<ConnectRepository> connectRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ConnectionInfoHolder_Factory(connectRepositoryProvider, logsManagerProvider);
  }

  public static ConnectionInfoHolder newInstance(ConnectRepository connectRepository) {
    return new ConnectionInfoHolder(connectRepository);
  }
}
