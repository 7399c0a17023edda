/*
 * Supplies the RoomRest service by handing the Retrofit from its provider to
 * NetworkModule.roomsApi. It has the same shape as the other network factories here: a stored
 * module and provider, a get() that resolves and delegates, and a static method that makes the
 * null-checked call.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.rooms.data.remote.RoomRest;

public final class NetworkModule_RoomsApiFactory implements Factory<RoomRest> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_RoomsApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomRest get() {
    return roomsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_RoomsApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_RoomsApiFactory(module, retrofitProvider);
  }

  /**
   * Callable with an already resolved Retrofit. It throws a NullPointerException when the module
   * returns null.
   */
  public static RoomRest roomsApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.roomsApi(retrofit));
  }
}
