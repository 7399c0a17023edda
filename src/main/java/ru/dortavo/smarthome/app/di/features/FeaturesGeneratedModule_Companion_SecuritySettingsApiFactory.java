/*
 * Supplies SecuritySettingsApi to the graph through
 * FeaturesGeneratedModule.Companion.securitySettingsApi(), and checks the result for null.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.security.SecuritySettingsApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesGeneratedModule_Companion_SecuritySettingsApiFactory implements Factory<SecuritySettingsApi> {
  @Override
  public SecuritySettingsApi get() {
    return securitySettingsApi();
  }

  // Returns the one shared instance; the JVM initializes InstanceHolder on first access, so the
  // instance is created lazily and only once, even when calls are concurrent.
  public static FeaturesGeneratedModule_Companion_SecuritySettingsApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecuritySettingsApi securitySettingsApi() {
    // A null result fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.securitySettingsApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_SecuritySettingsApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_SecuritySettingsApiFactory();
  }
}
