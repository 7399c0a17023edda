/*
 * Exposes the GuestsRest built by LocationModule's companion as an injectable factory. The
 * container wires it once with a Retrofit provider through create. Each get fetches a Retrofit
 * instance and turns it into the client.
 */
package ru.dortavo.smarthome.features.location.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.location.data.remote.GuestsRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationModule_Companion_GuestsRestFactory implements Factory<GuestsRest> {
  private final Provider<Retrofit> retrofitProvider;

  public LocationModule_Companion_GuestsRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GuestsRest get() {
    // Nothing is cached here; reuse of one client depends on how the container scopes this
    // binding.
    return guestsRest(retrofitProvider.get());
  }

  public static LocationModule_Companion_GuestsRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LocationModule_Companion_GuestsRestFactory(retrofitProvider);
  }

  public static GuestsRest guestsRest(Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting a null GuestsRest be injected.
    return Preconditions.checkNotNullFromProvides(LocationModule.Companion.guestsRest(retrofit));
  }
}
