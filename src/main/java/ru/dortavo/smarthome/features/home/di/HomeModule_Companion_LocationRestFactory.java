package ru.dortavo.smarthome.features.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.location.data.remote.LocationRest;

/**
 * Supplies LocationRest from a Retrofit instance using HomeModule.Companion.locationRest. No
 * result is cached here.
 */
public final class HomeModule_Companion_LocationRestFactory implements Factory<LocationRest> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeModule_Companion_LocationRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationRest get() {
    // Asks retrofitProvider again and calls locationRest again on every get().
    return locationRest(retrofitProvider.get());
  }

  public static HomeModule_Companion_LocationRestFactory create(Provider<Retrofit> retrofitProvider) {
    return new HomeModule_Companion_LocationRestFactory(retrofitProvider);
  }

  /**
   * Static entry point that works without a factory instance. A null from
   * HomeModule.Companion.locationRest becomes a NullPointerException that points to the provides
   * method.
   */
  public static LocationRest locationRest(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(HomeModule.Companion.locationRest(retrofit));
  }
}
