/*
 * Supplies a PollsCountDownTimer to the Dagger graph by passing a PollsRepository, taken from its
 * provider on each request, to PollsModule.Companion.provideTimer. The constructor and create only
 * store the provider, get resolves it, and the static provideTimer can be called directly without
 * a factory instance.
 */
package ru.dortavo.smarthome.features.polls.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.polls.domain.PollsRepository;
import ru.dortavo.smarthome.features.polls.utils.PollsCountDownTimer;

public final class PollsModule_Companion_ProvideTimerFactory implements Factory<PollsCountDownTimer> {
  private final Provider<PollsRepository> pollsRepositoryProvider;

  public PollsModule_Companion_ProvideTimerFactory(
      Provider<PollsRepository> pollsRepositoryProvider) {
    this.pollsRepositoryProvider = pollsRepositoryProvider;
  }

  @Override
  public PollsCountDownTimer get() {
    return provideTimer(pollsRepositoryProvider.get());
  }

  public static PollsModule_Companion_ProvideTimerFactory create(
      Provider<PollsRepository> pollsRepositoryProvider) {
    return new PollsModule_Companion_ProvideTimerFactory(pollsRepositoryProvider);
  }

  public static PollsCountDownTimer provideTimer(PollsRepository pollsRepository) {
    // Throws NullPointerException if the module method returns null, so a null timer never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(PollsModule.Companion.provideTimer(pollsRepository));
  }
}
