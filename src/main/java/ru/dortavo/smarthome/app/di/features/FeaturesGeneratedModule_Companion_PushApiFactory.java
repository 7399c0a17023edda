/*
 * Provides the PushApi from FeaturesGeneratedModule.Companion.pushApi(), rejecting a null result
 * with NullPointerException.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.push.PushApi;

public final class FeaturesGeneratedModule_Companion_PushApiFactory implements Factory<PushApi> {
  @Override
  public PushApi get() {
    // Nothing is stored here, so each call repeats the module call.
    return pushApi();
  }

  public static FeaturesGeneratedModule_Companion_PushApiFactory create() {
    // Returns the single instance that InstanceHolder creates lazily.
    return InstanceHolder.INSTANCE;
  }

  public static PushApi pushApi() {
    // The static form serves callers without a factory and keeps the same null check.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.pushApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_PushApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_PushApiFactory();
  }
}
