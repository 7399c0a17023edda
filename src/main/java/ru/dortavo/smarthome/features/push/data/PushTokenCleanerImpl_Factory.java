/*
 * Dagger Factory that builds a PushTokenCleanerImpl from a PushRepository provider; every get()
 * pulls a repository and constructs a new cleaner, with nothing cached here.
 */
package ru.dortavo.smarthome.features.push.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.push.domain.PushRepository;

public final class PushTokenCleanerImpl_Factory implements Factory<PushTokenCleanerImpl> {
  private final Provider<PushRepository> pushRepositoryProvider;

  public PushTokenCleanerImpl_Factory(Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public PushTokenCleanerImpl get() {
    return newInstance(pushRepositoryProvider.get());
  }

  public static PushTokenCleanerImpl_Factory create(
      Provider<PushRepository> pushRepositoryProvider) {
    return new PushTokenCleanerImpl_Factory(pushRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a PushRepository; get() delegates here, so both
   * routes construct the cleaner the same way.
   */
  public static PushTokenCleanerImpl newInstance(PushRepository pushRepository) {
    return new PushTokenCleanerImpl(pushRepository);
  }
}
