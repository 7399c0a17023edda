/*
 * Assembles the camera Retrofit instance from five inputs: an OkHttpClient, a
 * RestExceptionHandler, an AppConfig, a Gson and a NetworkStatusProvider. get() resolves them in
 * that order, delegates to CameraModule.Companion.retrofit, then null-checks the result. The
 * AgreementRest, CamerasRest, DeviceRest and VideoAnalyticsRest factories in this package each
 * take Provider<Retrofit> and turn it into their API interface.
 */
package ru.dortavo.smarthome.features.camera.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;

/**
 * @see CameraModule
 */
public final class CameraModule_Companion_RetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RestExceptionHandler> exceptionHandlerProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Typed only as Gson. The module's gson() and snakeCaseGson() both return Gson, so the component
   * wiring, not this field, decides which one arrives here.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  public CameraModule_Companion_RetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<RestExceptionHandler> exceptionHandlerProvider,
      Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.appConfigProvider = appConfigProvider;
    this.gsonProvider = gsonProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() calls all five providers, so resolving Retrofit also builds an OkHttpClient
    // whenever that binding is unscoped.
    return retrofit(okHttpClientProvider.get(), exceptionHandlerProvider.get(), appConfigProvider.get(), gsonProvider.get(), networkStatusProvider.get());
  }

  public static CameraModule_Companion_RetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RestExceptionHandler> exceptionHandlerProvider,
      Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    return new CameraModule_Companion_RetrofitFactory(okHttpClientProvider, exceptionHandlerProvider, appConfigProvider, gsonProvider, networkStatusProvider);
  }

  public static Retrofit retrofit(OkHttpClient okHttpClient,
      RestExceptionHandler exceptionHandler, AppConfig appConfig, Gson gson,
      NetworkStatusProvider networkStatusProvider) {
    // Throws NullPointerException on a null Retrofit, so the API factories built on it never see
    // null.
    return Preconditions.checkNotNullFromProvides(CameraModule.Companion.retrofit(okHttpClient, exceptionHandler, appConfig, gson, networkStatusProvider));
  }
}
