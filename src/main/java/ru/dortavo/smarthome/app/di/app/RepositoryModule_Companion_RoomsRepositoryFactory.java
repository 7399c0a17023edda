/*
 * Supplies a RoomsRepository built by RepositoryModule.Companion.roomsRepository from a RoomsApi.
 * RoomsApi is a different type from the RoomRest service that NetworkModule provides.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.rooms.RoomsApi;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

public final class RepositoryModule_Companion_RoomsRepositoryFactory implements Factory<RoomsRepository> {
  private final Provider<RoomsApi> roomsApiProvider;

  public RepositoryModule_Companion_RoomsRepositoryFactory(Provider<RoomsApi> roomsApiProvider) {
    this.roomsApiProvider = roomsApiProvider;
  }

  @Override
  public RoomsRepository get() {
    // The RoomsApi is fetched from its provider only here, not at construction.
    return roomsRepository(roomsApiProvider.get());
  }

  public static RepositoryModule_Companion_RoomsRepositoryFactory create(
      Provider<RoomsApi> roomsApiProvider) {
    return new RepositoryModule_Companion_RoomsRepositoryFactory(roomsApiProvider);
  }

  public static RoomsRepository roomsRepository(RoomsApi roomsApi) {
    // Dagger's check throws a NullPointerException if the companion yields null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.roomsRepository(roomsApi));
  }
}
