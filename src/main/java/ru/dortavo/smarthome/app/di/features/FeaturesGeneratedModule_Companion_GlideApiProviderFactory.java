/*
 * Wraps FeaturesGeneratedModule.Companion.glideApiProvider() as a Factory. The ApiProvider of
 * GlideApi is requested anew on each get() call, and a null result throws NullPointerException.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.core.ui.glide.GlideApi;
import ru.dortavo.smarthome.features.contract.ApiProvider;

public final class FeaturesGeneratedModule_Companion_GlideApiProviderFactory implements Factory<ApiProvider<GlideApi>> {
  @Override
  public ApiProvider<GlideApi> get() {
    return glideApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_GlideApiProviderFactory create() {
    // There are no fields, so every create() call returns the same lazily built instance.
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<GlideApi> glideApiProvider() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.glideApiProvider());
  }

  /**
   * JVM class initialization makes this one-time construction thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_GlideApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_GlideApiProviderFactory();
  }
}
