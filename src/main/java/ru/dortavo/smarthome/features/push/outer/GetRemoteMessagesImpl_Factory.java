/*
 * Supplies GetRemoteMessagesImpl to Dagger: get reads one RemoteMessageRepository from its
 * provider and hands it to the constructor through newInstance.
 */
package ru.dortavo.smarthome.features.push.outer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteMessagesImpl_Factory implements Factory<GetRemoteMessagesImpl> {
  private final Provider<RemoteMessageRepository> repositoryProvider;

  public GetRemoteMessagesImpl_Factory(Provider<RemoteMessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRemoteMessagesImpl get() {
    // A fresh GetRemoteMessagesImpl is built on every call; whether the repository is shared is
    // decided by its provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static GetRemoteMessagesImpl_Factory create(
      Provider<RemoteMessageRepository> repositoryProvider) {
    return new GetRemoteMessagesImpl_Factory(repositoryProvider);
  }

  public static GetRemoteMessagesImpl newInstance(RemoteMessageRepository repository) {
    return new GetRemoteMessagesImpl(repository);
  }
}
