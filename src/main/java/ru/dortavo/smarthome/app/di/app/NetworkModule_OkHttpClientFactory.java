/*
 * Supplies an OkHttpClient built by NetworkModule.okHttpClient from an AuthApi taken from its
 * provider. Each get() resolves the AuthApi again and calls the module again, and nothing is
 * cached here.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.dortavo.smarthome.features.auth.AuthApi;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Held unresolved so that building the factory does not request an AuthApi. It is only asked for
   * inside get().
   */
  private final Provider<AuthApi> authApiProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module,
      Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public OkHttpClient get() {
    return okHttpClient(module, authApiProvider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(NetworkModule module,
      Provider<AuthApi> authApiProvider) {
    return new NetworkModule_OkHttpClientFactory(module, authApiProvider);
  }

  public static OkHttpClient okHttpClient(NetworkModule instance, AuthApi authApi) {
    // Dagger's check turns a null result from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(authApi));
  }
}
