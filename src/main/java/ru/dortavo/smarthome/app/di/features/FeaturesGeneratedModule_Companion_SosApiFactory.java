/*
 * Supplies SosApi by calling FeaturesGeneratedModule.Companion.sosApi() and throwing a
 * NullPointerException if that returns null.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.sos.SosApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesGeneratedModule_Companion_SosApiFactory implements Factory<SosApi> {
  @Override
  public SosApi get() {
    // Calls the companion method on every request.
    return sosApi();
  }

  // Hands back the single stateless instance, which InstanceHolder builds once on first use.
  public static FeaturesGeneratedModule_Companion_SosApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SosApi sosApi() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.sosApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_SosApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_SosApiFactory();
  }
}
