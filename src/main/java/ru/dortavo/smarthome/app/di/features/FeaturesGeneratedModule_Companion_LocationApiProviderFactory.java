/*
 * Makes the ApiProvider of LocationApi from
 * FeaturesGeneratedModule.Companion.locationApiProvider() injectable. It calls the module anew on
 * each get() and throws NullPointerException if the module yields null.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.location.LocationApi;

public final class FeaturesGeneratedModule_Companion_LocationApiProviderFactory implements Factory<ApiProvider<LocationApi>> {
  @Override
  public ApiProvider<LocationApi> get() {
    return locationApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_LocationApiProviderFactory create() {
    // Returns the one instance held by InstanceHolder, which carries no state between callers.
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<LocationApi> locationApiProvider() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.locationApiProvider());
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, on first access to the class.
     */
    private static final FeaturesGeneratedModule_Companion_LocationApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_LocationApiProviderFactory();
  }
}
