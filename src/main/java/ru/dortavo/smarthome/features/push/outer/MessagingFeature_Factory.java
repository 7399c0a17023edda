/*
 * Supplies MessagingFeature to Dagger from one RemoteMessageRepository provider; get resolves the
 * repository on each call and passes it to the constructor through newInstance.
 */
package ru.dortavo.smarthome.features.push.outer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingFeature_Factory implements Factory<MessagingFeature> {
  private final Provider<RemoteMessageRepository> remoteMessageRepositoryProvider;

  public MessagingFeature_Factory(
      Provider<RemoteMessageRepository> remoteMessageRepositoryProvider) {
    this.remoteMessageRepositoryProvider = remoteMessageRepositoryProvider;
  }

  @Override
  public MessagingFeature get() {
    return newInstance(remoteMessageRepositoryProvider.get());
  }

  /**
   * It only stores the provider and resolves nothing until get is called, so building the factory
   * has no effect on the repository.
   */
  public static MessagingFeature_Factory create(
      Provider<RemoteMessageRepository> remoteMessageRepositoryProvider) {
    return new MessagingFeature_Factory(remoteMessageRepositoryProvider);
  }

  public static MessagingFeature newInstance(RemoteMessageRepository remoteMessageRepository) {
    return new MessagingFeature(remoteMessageRepository);
  }
}
