/*
 * Builds a PollsCountDownTimer by calling its constructor with a PollsRepository from the
 * provider. PollsModule_Companion_ProvideTimerFactory reaches the same type through the module's
 * provideTimer instead.
 */
package ru.dortavo.smarthome.features.polls.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.polls.domain.PollsRepository;

public final class PollsCountDownTimer_Factory implements Factory<PollsCountDownTimer> {
  private final Provider<PollsRepository> pollsRepositoryProvider;

  public PollsCountDownTimer_Factory(Provider<PollsRepository> pollsRepositoryProvider) {
    this.pollsRepositoryProvider = pollsRepositoryProvider;
  }

  @Override
  public PollsCountDownTimer get() {
    return newInstance(pollsRepositoryProvider.get());
  }

  public static PollsCountDownTimer_Factory create(
      Provider<PollsRepository> pollsRepositoryProvider) {
    return new PollsCountDownTimer_Factory(pollsRepositoryProvider);
  }

  /**
   * No null check is made here, since a constructor call cannot return null.
   */
  public static PollsCountDownTimer newInstance(PollsRepository pollsRepository) {
    return new PollsCountDownTimer(pollsRepository);
  }
}
