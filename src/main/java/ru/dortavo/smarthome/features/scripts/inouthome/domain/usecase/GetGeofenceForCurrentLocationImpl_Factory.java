/*
 * Supplies GetGeofenceForCurrentLocationImpl instances by combining a GetGeofences use case with a
 * LocationsRepository. create() stores the two providers once and get() resolves them on each
 * call. newInstance does the construction, so code that already holds both objects can build one
 * without providers.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.GetGeofences;

public final class GetGeofenceForCurrentLocationImpl_Factory implements Factory<GetGeofenceForCurrentLocationImpl> {
  private final Provider<GetGeofences> getGeofencesProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  public GetGeofenceForCurrentLocationImpl_Factory(Provider<GetGeofences> getGeofencesProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    this.getGeofencesProvider = getGeofencesProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  @Override
  public GetGeofenceForCurrentLocationImpl get() {
    // The arguments must stay in constructor order, GetGeofences first. A null provider passed to
    // the constructor is not rejected there; it fails only here, with a NullPointerException at
    // call time.
    return newInstance(getGeofencesProvider.get(), locationsRepositoryProvider.get());
  }

  public static GetGeofenceForCurrentLocationImpl_Factory create(
      Provider<GetGeofences> getGeofencesProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    return new GetGeofenceForCurrentLocationImpl_Factory(getGeofencesProvider, locationsRepositoryProvider);
  }

  public static GetGeofenceForCurrentLocationImpl newInstance(GetGeofences getGeofences,
      LocationsRepository locationsRepository) {
    return new GetGeofenceForCurrentLocationImpl(getGeofences, locationsRepository);
  }
}
