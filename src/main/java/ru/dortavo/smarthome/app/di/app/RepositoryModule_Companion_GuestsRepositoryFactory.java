/*
 * Supplies a GuestsRepository built by RepositoryModule.Companion.guestsRepository from the
 * LocationApi its provider returns. The same LocationApi type also feeds the locations factory.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.LocationApi;
import ru.dortavo.smarthome.features.location.domain.GuestsRepository;

public final class RepositoryModule_Companion_GuestsRepositoryFactory implements Factory<GuestsRepository> {
  private final Provider<LocationApi> locationApiProvider;

  public RepositoryModule_Companion_GuestsRepositoryFactory(
      Provider<LocationApi> locationApiProvider) {
    this.locationApiProvider = locationApiProvider;
  }

  @Override
  public GuestsRepository get() {
    // Provider resolution is deferred until here, so constructing the factory requests no
    // LocationApi.
    return guestsRepository(locationApiProvider.get());
  }

  public static RepositoryModule_Companion_GuestsRepositoryFactory create(
      Provider<LocationApi> locationApiProvider) {
    return new RepositoryModule_Companion_GuestsRepositoryFactory(locationApiProvider);
  }

  public static GuestsRepository guestsRepository(LocationApi locationApi) {
    // Usable without providers when a LocationApi is already at hand. A null repository is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.guestsRepository(locationApi));
  }
}
