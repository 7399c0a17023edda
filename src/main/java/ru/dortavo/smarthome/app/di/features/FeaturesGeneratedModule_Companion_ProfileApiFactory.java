/*
 * Supplies the ProfileApi from FeaturesGeneratedModule.Companion.profileApi(), converting a null
 * return into a NullPointerException.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.profile.ProfileApi;

public final class FeaturesGeneratedModule_Companion_ProfileApiFactory implements Factory<ProfileApi> {
  @Override
  public ProfileApi get() {
    // Not cached, so each call goes back to the module method.
    return profileApi();
  }

  public static FeaturesGeneratedModule_Companion_ProfileApiFactory create() {
    // Always returns the same lazily built instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static ProfileApi profileApi() {
    // Static, so callers holding no factory can still get a checked ProfileApi.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.profileApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_ProfileApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_ProfileApiFactory();
  }
}
