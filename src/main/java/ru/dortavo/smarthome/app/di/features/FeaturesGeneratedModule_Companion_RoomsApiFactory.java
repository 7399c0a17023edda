/*
 * Supplies the RoomsApi from FeaturesGeneratedModule.Companion.roomsApi() and throws
 * NullPointerException if that method yields null.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.rooms.RoomsApi;

public final class FeaturesGeneratedModule_Companion_RoomsApiFactory implements Factory<RoomsApi> {
  @Override
  public RoomsApi get() {
    // Goes through the static method so the null check applies here too.
    return roomsApi();
  }

  public static FeaturesGeneratedModule_Companion_RoomsApiFactory create() {
    // Returns the same shared, lazily created instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static RoomsApi roomsApi() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.roomsApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_RoomsApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_RoomsApiFactory();
  }
}
