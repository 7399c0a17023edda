/*
 * Supplies ScriptsApi by calling FeaturesGeneratedModule.Companion.scriptsApi() and rejecting a
 * null result; the factory holds no state, so create() always returns one shared instance that is
 * built lazily.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.scripts.ScriptsApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesGeneratedModule_Companion_ScriptsApiFactory implements Factory<ScriptsApi> {
  @Override
  public ScriptsApi get() {
    // No caching happens here; each get() invokes the companion method again.
    return scriptsApi();
  }

  public static FeaturesGeneratedModule_Companion_ScriptsApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScriptsApi scriptsApi() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.scriptsApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_ScriptsApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_ScriptsApiFactory();
  }
}
