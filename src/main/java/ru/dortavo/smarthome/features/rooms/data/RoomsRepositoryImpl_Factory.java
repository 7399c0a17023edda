/*
 * Builds a RoomsRepositoryImpl from a RoomDao and a RoomRest. Each call to get asks both providers
 * again and passes the results to newInstance, so every call yields a new repository unless the
 * caller wraps this factory in a caching provider.
 */
package ru.dortavo.smarthome.features.rooms.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.room.RoomDao;
import ru.dortavo.smarthome.features.rooms.data.remote.RoomRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RoomsRepositoryImpl_Factory implements Factory<RoomsRepositoryImpl> {
  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<RoomRest> roomRestProvider;

  public RoomsRepositoryImpl_Factory(Provider<RoomDao> roomDaoProvider,
      Provider<RoomRest> roomRestProvider) {
    this.roomDaoProvider = roomDaoProvider;
    this.roomRestProvider = roomRestProvider;
  }

  @Override
  public RoomsRepositoryImpl get() {
    // The DAO provider is read before the REST provider, in the same order as the constructor's
    // arguments.
    return newInstance(roomDaoProvider.get(), roomRestProvider.get());
  }

  public static RoomsRepositoryImpl_Factory create(Provider<RoomDao> roomDaoProvider,
      Provider<RoomRest> roomRestProvider) {
    return new RoomsRepositoryImpl_Factory(roomDaoProvider, roomRestProvider);
  }

  public static RoomsRepositoryImpl newInstance(RoomDao roomDao, RoomRest roomRest) {
    // newInstance takes ready values instead of providers, so callers that already hold a DAO and
    // REST client can skip the provider lookup.
    return new RoomsRepositoryImpl(roomDao, roomRest);
  }
}
