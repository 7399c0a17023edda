/*
 * Supplies GetGeofencesImpl objects to Dagger, combining a GeofenceRepository and a GetUserId
 * taken from two stored providers. create and the constructor only keep the providers. get
 * resolves both on every call and forwards them to newInstance, which builds the object with new.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.repository.GeofenceRepository;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserId;

public final class GetGeofencesImpl_Factory implements Factory<GetGeofencesImpl> {
  private final Provider<GeofenceRepository> geofenceRepositoryProvider;

  private final Provider<GetUserId> getUserIdProvider;

  public GetGeofencesImpl_Factory(Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
    this.getUserIdProvider = getUserIdProvider;
  }

  @Override
  public GetGeofencesImpl get() {
    // The repository provider is queried before the GetUserId provider, because Java evaluates
    // arguments left to right. Every call produces a new GetGeofencesImpl.
    return newInstance(geofenceRepositoryProvider.get(), getUserIdProvider.get());
  }

  public static GetGeofencesImpl_Factory create(Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    return new GetGeofencesImpl_Factory(geofenceRepositoryProvider, getUserIdProvider);
  }

  public static GetGeofencesImpl newInstance(GeofenceRepository geofenceRepository,
      GetUserId getUserId) {
    return new GetGeofencesImpl(geofenceRepository, getUserId);
  }
}
