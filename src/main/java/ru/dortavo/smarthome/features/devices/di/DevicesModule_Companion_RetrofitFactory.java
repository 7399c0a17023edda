/*
 * Builds the Retrofit instance for the devices feature. It takes an OkHttp client, a Gson
 * instance, a REST exception handler, the app config and a network status provider from their
 * providers and hands them to DevicesModule.Companion.retrofit. get() resolves the five
 * dependencies on each call and goes through the static retrofit method, which also rejects a null
 * result. create() only wraps the providers and resolves nothing.
 */
package ru.dortavo.smarthome.features.devices.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;

public final class DevicesModule_Companion_RetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RestExceptionHandler> exceptionHandlerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  public DevicesModule_Companion_RetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<RestExceptionHandler> exceptionHandlerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.appConfigProvider = appConfigProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks all five providers for a value, so whether the same Retrofit or client comes
    // back is decided by how those providers are scoped, not here.
    return retrofit(okHttpClientProvider.get(), gsonProvider.get(), exceptionHandlerProvider.get(), appConfigProvider.get(), networkStatusProvider.get());
  }

  public static DevicesModule_Companion_RetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<RestExceptionHandler> exceptionHandlerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    return new DevicesModule_Companion_RetrofitFactory(okHttpClientProvider, gsonProvider, exceptionHandlerProvider, appConfigProvider, networkStatusProvider);
  }

  public static Retrofit retrofit(OkHttpClient okHttpClient, Gson gson,
      RestExceptionHandler exceptionHandler, AppConfig appConfig,
      NetworkStatusProvider networkStatusProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.retrofit(okHttpClient, gson, exceptionHandler, appConfig, networkStatusProvider));
  }
}
