/*
 * Supplies a PollsRepository by passing the PollsApi from its provider to
 * RepositoryModule.Companion.pollsRepository. The factory holds only that provider.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.polls.PollsApi;
import ru.dortavo.smarthome.features.polls.domain.PollsRepository;

public final class RepositoryModule_Companion_PollsRepositoryFactory implements Factory<PollsRepository> {
  private final Provider<PollsApi> pollsApiProvider;

  public RepositoryModule_Companion_PollsRepositoryFactory(Provider<PollsApi> pollsApiProvider) {
    this.pollsApiProvider = pollsApiProvider;
  }

  @Override
  public PollsRepository get() {
    // Each call resolves the PollsApi and delegates again, since nothing is cached here.
    return pollsRepository(pollsApiProvider.get());
  }

  public static RepositoryModule_Companion_PollsRepositoryFactory create(
      Provider<PollsApi> pollsApiProvider) {
    // Same as the constructor, offered as a static entry point.
    return new RepositoryModule_Companion_PollsRepositoryFactory(pollsApiProvider);
  }

  public static PollsRepository pollsRepository(PollsApi pollsApi) {
    // A null repository from the companion raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.pollsRepository(pollsApi));
  }
}
