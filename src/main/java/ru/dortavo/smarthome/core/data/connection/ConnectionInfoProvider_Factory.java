/*
 * Builds ConnectionInfoProvider from a ConnectRepository and a coroutine dispatcher, pulling both
 * from providers when get runs.
 */
package ru.dortavo.smarthome.core.data.connection;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.dortavo.smarthome.core.domain.repository.ConnectRepository;

public final class ConnectionInfoProvider_Factory implements Factory<ConnectionInfoProvider> {
  private final Provider<ConnectRepository> connectRepositoryProvider;

  /**
   * Only the type CoroutineDispatcher is fixed here. Which dispatcher arrives depends on the
   * binding that supplies this provider, whatever the field name suggests.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ConnectionInfoProvider_Factory(Provider<ConnectRepository> connectRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.connectRepositoryProvider = connectRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ConnectionInfoProvider get() {
    // Resolves the repository before the dispatcher and returns a new ConnectionInfoProvider on
    // every call.
    return newInstance(connectRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ConnectionInfoProvider_Factory create(
      Provider<ConnectRepository> connectRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ConnectionInfoProvider_Factory(connectRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Constructor pass-through for callers that already hold both arguments.
   */
  public static ConnectionInfoProvider newInstance(ConnectRepository connectRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ConnectionInfoProvider(connectRepository, ioDispatcher);
  }
}
