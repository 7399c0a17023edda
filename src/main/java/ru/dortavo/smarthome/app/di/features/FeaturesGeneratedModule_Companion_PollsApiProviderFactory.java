/*
 * Turns FeaturesGeneratedModule.Companion.pollsApiProvider() into a Factory of ApiProvider of
 * PollsApi. Every get() asks the module again, and a null answer throws NullPointerException.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.polls.PollsApi;

public final class FeaturesGeneratedModule_Companion_PollsApiProviderFactory implements Factory<ApiProvider<PollsApi>> {
  @Override
  public ApiProvider<PollsApi> get() {
    return pollsApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_PollsApiProviderFactory create() {
    // Returns one instance to all callers, as the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<PollsApi> pollsApiProvider() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.pollsApiProvider());
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization gives this a lazy, one-time construction.
     */
    private static final FeaturesGeneratedModule_Companion_PollsApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_PollsApiProviderFactory();
  }
}
