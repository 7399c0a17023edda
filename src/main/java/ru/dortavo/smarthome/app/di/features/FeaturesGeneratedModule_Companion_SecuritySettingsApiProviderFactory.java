/*
 * Supplies ApiProvider<SecuritySettingsApi> by delegating to
 * FeaturesGeneratedModule.Companion.securitySettingsApiProvider(); get() and the static method run
 * the same path, and because the factory has no fields, create() returns one shared, lazily built
 * instance.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.security.SecuritySettingsApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesGeneratedModule_Companion_SecuritySettingsApiProviderFactory implements Factory<ApiProvider<SecuritySettingsApi>> {
  @Override
  public ApiProvider<SecuritySettingsApi> get() {
    // Each call reaches the companion method anew; this class caches no result.
    return securitySettingsApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_SecuritySettingsApiProviderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<SecuritySettingsApi> securitySettingsApiProvider() {
    // A null wrapper raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.securitySettingsApiProvider());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_SecuritySettingsApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_SecuritySettingsApiProviderFactory();
  }
}
