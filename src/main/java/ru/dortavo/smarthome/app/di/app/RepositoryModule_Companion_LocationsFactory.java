/*
 * Supplies a LocationsRepository from the LocationApi its provider returns, through
 * RepositoryModule.Companion.locations. No module instance is needed because the companion is
 * reached statically.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.LocationApi;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class RepositoryModule_Companion_LocationsFactory implements Factory<LocationsRepository> {
  private final Provider<LocationApi> locationApiProvider;

  public RepositoryModule_Companion_LocationsFactory(Provider<LocationApi> locationApiProvider) {
    this.locationApiProvider = locationApiProvider;
  }

  @Override
  public LocationsRepository get() {
    // Resolves the LocationApi on demand and calls the companion again each time.
    return locations(locationApiProvider.get());
  }

  public static RepositoryModule_Companion_LocationsFactory create(
      Provider<LocationApi> locationApiProvider) {
    return new RepositoryModule_Companion_LocationsFactory(locationApiProvider);
  }

  public static LocationsRepository locations(LocationApi locationApi) {
    // Throws a NullPointerException if the companion returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.locations(locationApi));
  }
}
