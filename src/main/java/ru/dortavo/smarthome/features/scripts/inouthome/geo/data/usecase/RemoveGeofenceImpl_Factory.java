/*
 * Supplies RemoveGeofenceImpl objects to Dagger from a GeofenceRepository provider and a GetUserId
 * provider. Construction and create only store the two providers. get resolves them in that order
 * and passes the results to newInstance, which calls the RemoveGeofenceImpl constructor.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.repository.GeofenceRepository;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserId;

public final class RemoveGeofenceImpl_Factory implements Factory<RemoveGeofenceImpl> {
  private final Provider<GeofenceRepository> geofenceRepositoryProvider;

  private final Provider<GetUserId> getUserIdProvider;

  public RemoveGeofenceImpl_Factory(Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
    this.getUserIdProvider = getUserIdProvider;
  }

  @Override
  public RemoveGeofenceImpl get() {
    // Nothing is cached, so every call yields a new RemoveGeofenceImpl, while reuse of its two
    // dependencies across calls is decided by the providers.
    return newInstance(geofenceRepositoryProvider.get(), getUserIdProvider.get());
  }

  public static RemoveGeofenceImpl_Factory create(
      Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    return new RemoveGeofenceImpl_Factory(geofenceRepositoryProvider, getUserIdProvider);
  }

  public static RemoveGeofenceImpl newInstance(GeofenceRepository geofenceRepository,
      GetUserId getUserId) {
    return new RemoveGeofenceImpl(geofenceRepository, getUserId);
  }
}
