/*
 * Hands out the GlideApi from FeaturesGeneratedModule.Companion.glideApi(), throwing
 * NullPointerException if that method returns null.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.core.ui.glide.GlideApi;

public final class FeaturesGeneratedModule_Companion_GlideApiFactory implements Factory<GlideApi> {
  @Override
  public GlideApi get() {
    return glideApi();
  }

  public static FeaturesGeneratedModule_Companion_GlideApiFactory create() {
    // Returns one shared stateless instance, built the first time InstanceHolder is loaded.
    return InstanceHolder.INSTANCE;
  }

  public static GlideApi glideApi() {
    // Callable directly without a factory instance, with the same null check as get().
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.glideApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_GlideApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_GlideApiFactory();
  }
}
