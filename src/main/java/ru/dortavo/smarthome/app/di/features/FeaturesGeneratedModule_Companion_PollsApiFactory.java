/*
 * Provides the PollsApi from FeaturesGeneratedModule.Companion.pollsApi(), failing fast with
 * NullPointerException on a null value.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.polls.PollsApi;

public final class FeaturesGeneratedModule_Companion_PollsApiFactory implements Factory<PollsApi> {
  @Override
  public PollsApi get() {
    // Nothing is stored here, so each call reaches the module again.
    return pollsApi();
  }

  public static FeaturesGeneratedModule_Companion_PollsApiFactory create() {
    // Returns a shared single instance, constructed the first time InstanceHolder is touched.
    return InstanceHolder.INSTANCE;
  }

  public static PollsApi pollsApi() {
    // Usable without a factory object, and it still applies the null check.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.pollsApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_PollsApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_PollsApiFactory();
  }
}
