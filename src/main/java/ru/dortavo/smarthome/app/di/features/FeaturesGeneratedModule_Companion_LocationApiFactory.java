/*
 * Supplies the LocationApi from FeaturesGeneratedModule.Companion.locationApi(). A null return is
 * rejected with NullPointerException instead of being injected.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.location.LocationApi;

public final class FeaturesGeneratedModule_Companion_LocationApiFactory implements Factory<LocationApi> {
  @Override
  public LocationApi get() {
    // Delegates to the static method so both paths share the null check.
    return locationApi();
  }

  public static FeaturesGeneratedModule_Companion_LocationApiFactory create() {
    // Returns the same lazily created singleton on every call.
    return InstanceHolder.INSTANCE;
  }

  public static LocationApi locationApi() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.locationApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_LocationApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_LocationApiFactory();
  }
}
