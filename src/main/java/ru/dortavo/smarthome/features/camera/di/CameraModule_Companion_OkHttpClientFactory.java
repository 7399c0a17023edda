/*
 * Builds the camera OkHttpClient by passing an AuthApi, a LandeDexResponseInterceptor and an
 * AppConfig to CameraModule.Companion.okHttpClient. create() only stores the providers; get()
 * resolves them in declaration order, so a failing provider stops construction before the module
 * method is reached. Other factories in this package, for Retrofit and for DataSource.Factory,
 * take Provider<OkHttpClient> as input.
 */
package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.camera.data.remote.LandeDexResponseInterceptor;

/**
 * @see CameraModule
 */
public final class CameraModule_Companion_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<LandeDexResponseInterceptor> landeDexResponseInterceptorProvider;

  private final Provider<AppConfig> appConfigProvider;

  public CameraModule_Companion_OkHttpClientFactory(Provider<AuthApi> authApiProvider,
      Provider<LandeDexResponseInterceptor> landeDexResponseInterceptorProvider,
      Provider<AppConfig> appConfigProvider) {
    this.authApiProvider = authApiProvider;
    this.landeDexResponseInterceptorProvider = landeDexResponseInterceptorProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every get() asks all three providers again and calls the module method anew, so an unscoped
    // binding yields a new client per injection.
    return okHttpClient(authApiProvider.get(), landeDexResponseInterceptorProvider.get(), appConfigProvider.get());
  }

  public static CameraModule_Companion_OkHttpClientFactory create(
      Provider<AuthApi> authApiProvider,
      Provider<LandeDexResponseInterceptor> landeDexResponseInterceptorProvider,
      Provider<AppConfig> appConfigProvider) {
    return new CameraModule_Companion_OkHttpClientFactory(authApiProvider, landeDexResponseInterceptorProvider, appConfigProvider);
  }

  public static OkHttpClient okHttpClient(AuthApi authApi,
      LandeDexResponseInterceptor landeDexResponseInterceptor, AppConfig appConfig) {
    // A null client from the module is turned into NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CameraModule.Companion.okHttpClient(authApi, landeDexResponseInterceptor, appConfig));
  }
}
