/*
 * Supplies a Retrofit built by NetworkModule.retrofit from an AuthApi. The AuthApi is pulled from
 * its provider on each get(), and the module is called each time, since nothing is stored here.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.auth.AuthApi;

public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<AuthApi> authApiProvider;

  public NetworkModule_RetrofitFactory(NetworkModule module, Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public Retrofit get() {
    // Resolving the provider here, not in the constructor, delays the AuthApi lookup until a
    // Retrofit is requested.
    return retrofit(module, authApiProvider.get());
  }

  public static NetworkModule_RetrofitFactory create(NetworkModule module,
      Provider<AuthApi> authApiProvider) {
    return new NetworkModule_RetrofitFactory(module, authApiProvider);
  }

  public static Retrofit retrofit(NetworkModule instance, AuthApi authApi) {
    // Dagger's check turns a null Retrofit from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.retrofit(authApi));
  }
}
