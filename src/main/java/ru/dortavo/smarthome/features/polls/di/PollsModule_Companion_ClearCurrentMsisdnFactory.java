/*
 * Provides ClearCurrentMsisdnUseCase by passing a PollsRepository to
 * PollsModule.Companion.clearCurrentMsisdn. get reads the repository provider on every call, so
 * each call yields a new use case.
 */
package ru.dortavo.smarthome.features.polls.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.polls.domain.ClearCurrentMsisdnUseCase;
import ru.dortavo.smarthome.features.polls.domain.PollsRepository;

public final class PollsModule_Companion_ClearCurrentMsisdnFactory implements Factory<ClearCurrentMsisdnUseCase> {
  private final Provider<PollsRepository> pollsRepositoryProvider;

  public PollsModule_Companion_ClearCurrentMsisdnFactory(
      Provider<PollsRepository> pollsRepositoryProvider) {
    this.pollsRepositoryProvider = pollsRepositoryProvider;
  }

  @Override
  public ClearCurrentMsisdnUseCase get() {
    return clearCurrentMsisdn(pollsRepositoryProvider.get());
  }

  public static PollsModule_Companion_ClearCurrentMsisdnFactory create(
      Provider<PollsRepository> pollsRepositoryProvider) {
    return new PollsModule_Companion_ClearCurrentMsisdnFactory(pollsRepositoryProvider);
  }

  public static ClearCurrentMsisdnUseCase clearCurrentMsisdn(PollsRepository pollsRepository) {
    // Throws NullPointerException if the module method returns null. DaggerPollsComponent calls
    // this static method directly with its shared repository.
    return Preconditions.checkNotNullFromProvides(PollsModule.Companion.clearCurrentMsisdn(pollsRepository));
  }
}
