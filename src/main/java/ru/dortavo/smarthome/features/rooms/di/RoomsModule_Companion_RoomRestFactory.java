/*
 * Turns a Retrofit provider into a RoomRest by passing the Retrofit instance to
 * RoomsModule.Companion.roomRest. This happens again on every get, with no caching here. If that
 * module method returns null, checkNotNullFromProvides throws instead of handing null to the
 * repository.
 */
package ru.dortavo.smarthome.features.rooms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.rooms.data.remote.RoomRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RoomsModule_Companion_RoomRestFactory implements Factory<RoomRest> {
  private final Provider<Retrofit> retrofitProvider;

  public RoomsModule_Companion_RoomRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomRest get() {
    return roomRest(retrofitProvider.get());
  }

  public static RoomsModule_Companion_RoomRestFactory create(Provider<Retrofit> retrofitProvider) {
    return new RoomsModule_Companion_RoomRestFactory(retrofitProvider);
  }

  // This static form lets a caller that already holds a Retrofit build the REST client without a
  // provider.
  public static RoomRest roomRest(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RoomsModule.Companion.roomRest(retrofit));
  }
}
