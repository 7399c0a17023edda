/*
 * Builds a SyncCurrentLocationUseCase for Dagger by passing the LocationApi provider, unresolved,
 * to UseCaseModule.Locations.Companion.syncCurrentLocation and rejecting a null result.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.LocationApi;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;

public final class UseCaseModule_Locations_Companion_SyncCurrentLocationFactory implements Factory<SyncCurrentLocationUseCase> {
  /**
   * This factory never calls get() on this provider and hands it on as a Provider, so when, or
   * whether, a LocationApi is obtained is up to the module method.
   */
  private final Provider<LocationApi> locationApiProvider;

  public UseCaseModule_Locations_Companion_SyncCurrentLocationFactory(
      Provider<LocationApi> locationApiProvider) {
    this.locationApiProvider = locationApiProvider;
  }

  /**
   * Calls the module method again on every call and keeps no instance of its own.
   */
  @Override
  public SyncCurrentLocationUseCase get() {
    return syncCurrentLocation(locationApiProvider);
  }

  public static UseCaseModule_Locations_Companion_SyncCurrentLocationFactory create(
      Provider<LocationApi> locationApiProvider) {
    return new UseCaseModule_Locations_Companion_SyncCurrentLocationFactory(locationApiProvider);
  }

  public static SyncCurrentLocationUseCase syncCurrentLocation(
      Provider<LocationApi> locationApiProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Locations.Companion.syncCurrentLocation(locationApiProvider));
  }
}
