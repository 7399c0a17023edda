/*
 * Makes the ApiProvider of ProfileApi from FeaturesGeneratedModule.Companion.profileApiProvider()
 * available as a Factory. get() and the static method both pass through the same null check, which
 * throws NullPointerException.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.profile.ProfileApi;

public final class FeaturesGeneratedModule_Companion_ProfileApiProviderFactory implements Factory<ApiProvider<ProfileApi>> {
  @Override
  public ApiProvider<ProfileApi> get() {
    return profileApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_ProfileApiProviderFactory create() {
    // There are no fields, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<ProfileApi> profileApiProvider() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.profileApiProvider());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded.
     */
    private static final FeaturesGeneratedModule_Companion_ProfileApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_ProfileApiProviderFactory();
  }
}
