/*
 * Exposes the LocationRest built by LocationModule's companion as an injectable factory. The
 * container wires it once with a Retrofit provider through create. Each get fetches a Retrofit
 * instance and turns it into the client.
 */
package ru.dortavo.smarthome.features.location.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.location.data.remote.LocationRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationModule_Companion_LocationRestFactory implements Factory<LocationRest> {
  private final Provider<Retrofit> retrofitProvider;

  public LocationModule_Companion_LocationRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationRest get() {
    // Nothing is cached here; reuse of one client depends on how the container scopes this
    // binding.
    return locationRest(retrofitProvider.get());
  }

  public static LocationModule_Companion_LocationRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LocationModule_Companion_LocationRestFactory(retrofitProvider);
  }

  public static LocationRest locationRest(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException, so LocationRest consumers never receive null.
    return Preconditions.checkNotNullFromProvides(LocationModule.Companion.locationRest(retrofit));
  }
}
