/*
 * Provides AppConfigRest to Dagger. get takes the Retrofit instance from its provider and passes
 * it to NetworkModule.appConfigApi, which returns the AppConfigRest.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;

public final class NetworkModule_AppConfigApiFactory implements Factory<AppConfigRest> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_AppConfigApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppConfigRest get() {
    return appConfigApi(module, retrofitProvider.get());
  }

  public static NetworkModule_AppConfigApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_AppConfigApiFactory(module, retrofitProvider);
  }

  /**
   * Retrofit is resolved on each get call, so this factory depends on the Retrofit binding being
   * available. A null result from the module throws a NullPointerException.
   */
  public static AppConfigRest appConfigApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.appConfigApi(retrofit));
  }
}
