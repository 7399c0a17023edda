/*
 * Exposes the AddressRest built by LocationModule's companion as an injectable factory. The
 * container wires it once with a Retrofit provider through create. Each get fetches a Retrofit
 * instance and turns it into the client.
 */
package ru.dortavo.smarthome.features.location.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.location.data.remote.AddressRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationModule_Companion_AddressRestFactory implements Factory<AddressRest> {
  private final Provider<Retrofit> retrofitProvider;

  public LocationModule_Companion_AddressRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressRest get() {
    // No caching happens here; any reuse of one client has to come from the scope the container
    // applies to this binding.
    return addressRest(retrofitProvider.get());
  }

  public static LocationModule_Companion_AddressRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LocationModule_Companion_AddressRestFactory(retrofitProvider);
  }

  public static AddressRest addressRest(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null AddressRest never reaches the classes that inject it.
    return Preconditions.checkNotNullFromProvides(LocationModule.Companion.addressRest(retrofit));
  }
}
