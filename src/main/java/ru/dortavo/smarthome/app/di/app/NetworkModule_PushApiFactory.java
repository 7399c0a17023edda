/*
 * Supplies the PushRest service by passing the Retrofit instance from its provider to
 * NetworkModule.pushApi. Each get() repeats that call and keeps no copy of the result.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.push.outer.PushRest;

public final class NetworkModule_PushApiFactory implements Factory<PushRest> {
  private final NetworkModule module;

  /**
   * The Retrofit is fetched from this provider on every get(), so whether one shared Retrofit is
   * used depends on the provider passed in.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_PushApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushRest get() {
    return pushApi(module, retrofitProvider.get());
  }

  public static NetworkModule_PushApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_PushApiFactory(module, retrofitProvider);
  }

  public static PushRest pushApi(NetworkModule instance, Retrofit retrofit) {
    // A null result from the module method raises a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.pushApi(retrofit));
  }
}
