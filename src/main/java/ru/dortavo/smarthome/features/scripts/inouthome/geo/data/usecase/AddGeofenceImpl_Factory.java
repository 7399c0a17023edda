/*
 * Supplies AddGeofenceImpl objects to Dagger from a GeofenceRepository provider and a GetUserId
 * provider. The constructor and create only store the providers, and get resolves them and passes
 * the results to newInstance. Callers that already hold both objects can also call newInstance
 * directly.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.repository.GeofenceRepository;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserId;

public final class AddGeofenceImpl_Factory implements Factory<AddGeofenceImpl> {
  private final Provider<GeofenceRepository> geofenceRepositoryProvider;

  private final Provider<GetUserId> getUserIdProvider;

  public AddGeofenceImpl_Factory(Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
    this.getUserIdProvider = getUserIdProvider;
  }

  @Override
  public AddGeofenceImpl get() {
    // Each call constructs a new AddGeofenceImpl. Whether the repository and GetUserId are shared
    // between calls depends on what the providers return.
    return newInstance(geofenceRepositoryProvider.get(), getUserIdProvider.get());
  }

  public static AddGeofenceImpl_Factory create(
      Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    return new AddGeofenceImpl_Factory(geofenceRepositoryProvider, getUserIdProvider);
  }

  public static AddGeofenceImpl newInstance(GeofenceRepository geofenceRepository,
      GetUserId getUserId) {
    return new AddGeofenceImpl(geofenceRepository, getUserId);
  }
}
