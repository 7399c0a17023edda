/*
 * Provides the HomeApi returned by FeaturesGeneratedModule.Companion.homeApi(), failing with
 * NullPointerException if it is null.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.home.HomeApi;

public final class FeaturesGeneratedModule_Companion_HomeApiFactory implements Factory<HomeApi> {
  @Override
  public HomeApi get() {
    return homeApi();
  }

  public static FeaturesGeneratedModule_Companion_HomeApiFactory create() {
    // Always returns the same instance, made lazily by the holder class on first use.
    return InstanceHolder.INSTANCE;
  }

  public static HomeApi homeApi() {
    // Holds no cache, so each call asks the module again.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.homeApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_HomeApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_HomeApiFactory();
  }
}
