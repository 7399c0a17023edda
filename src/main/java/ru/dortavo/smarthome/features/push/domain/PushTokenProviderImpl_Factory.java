/*
 * Supplies PushTokenProviderImpl to Dagger and wraps one PushRepository provider; get reads the
 * repository and passes it to the constructor through newInstance.
 */
package ru.dortavo.smarthome.features.push.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenProviderImpl_Factory implements Factory<PushTokenProviderImpl> {
  private final Provider<PushRepository> pushRepositoryProvider;

  public PushTokenProviderImpl_Factory(Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public PushTokenProviderImpl get() {
    return newInstance(pushRepositoryProvider.get());
  }

  public static PushTokenProviderImpl_Factory create(
      Provider<PushRepository> pushRepositoryProvider) {
    return new PushTokenProviderImpl_Factory(pushRepositoryProvider);
  }

  /**
   * This static entry takes no providers, so a caller that already holds a PushRepository can
   * build the object directly.
   */
  public static PushTokenProviderImpl newInstance(PushRepository pushRepository) {
    return new PushTokenProviderImpl(pushRepository);
  }
}
