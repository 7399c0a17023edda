/*
 * Builds ScriptSocketEventsHolder objects for Dagger. A SocketEventRepository is pulled from the
 * supplied Provider at the moment get is called, not when the factory is created.
 */
package ru.dortavo.smarthome.features.security.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class ScriptSocketEventsHolder_Factory implements Factory<ScriptSocketEventsHolder> {
  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  public ScriptSocketEventsHolder_Factory(
      Provider<SocketEventRepository> socketEventRepositoryProvider) {
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
  }

  @Override
  public ScriptSocketEventsHolder get() {
    // The provider is asked again on every call and nothing is cached here, so whether holders
    // share one repository depends on how that provider is scoped.
    return newInstance(socketEventRepositoryProvider.get());
  }

  public static ScriptSocketEventsHolder_Factory create(
      Provider<SocketEventRepository> socketEventRepositoryProvider) {
    return new ScriptSocketEventsHolder_Factory(socketEventRepositoryProvider);
  }

  public static ScriptSocketEventsHolder newInstance(SocketEventRepository socketEventRepository) {
    return new ScriptSocketEventsHolder(socketEventRepository);
  }
}
