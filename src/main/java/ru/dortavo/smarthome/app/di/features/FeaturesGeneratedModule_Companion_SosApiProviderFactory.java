/*
 * Supplies ApiProvider<SosApi> from FeaturesGeneratedModule.Companion.sosApiProvider(), so
 * consumers depend on the wrapper type rather than on SosApi directly; the factory is stateless
 * and shared.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.sos.SosApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesGeneratedModule_Companion_SosApiProviderFactory implements Factory<ApiProvider<SosApi>> {
  @Override
  public ApiProvider<SosApi> get() {
    return sosApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_SosApiProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<SosApi> sosApiProvider() {
    // A null from the companion method ends in a NullPointerException here; otherwise the value
    // passes through unchanged on every call.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.sosApiProvider());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_SosApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_SosApiProviderFactory();
  }
}
