/*
 * Exposes the ApiProvider of RoomsApi from FeaturesGeneratedModule.Companion.roomsApiProvider() as
 * a Factory. Each get() asks the module again, and a null return throws NullPointerException.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.rooms.RoomsApi;

public final class FeaturesGeneratedModule_Companion_RoomsApiProviderFactory implements Factory<ApiProvider<RoomsApi>> {
  @Override
  public ApiProvider<RoomsApi> get() {
    return roomsApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_RoomsApiProviderFactory create() {
    // The factory holds no state, so one instance is handed to all callers.
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<RoomsApi> roomsApiProvider() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.roomsApiProvider());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily and once, when InstanceHolder is first loaded.
     */
    private static final FeaturesGeneratedModule_Companion_RoomsApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_RoomsApiProviderFactory();
  }
}
