/*
 * Produces an OkHttpClient from an Android Context and AppConfig through the module's okHttpClient
 * method. Two provider fields are filled by the constructor. get() resolves both, context first,
 * and passes them on, while create() builds the factory from providers.
 */
package ru.dortavo.smarthome.features.devices.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;

public final class DevicesModule_Companion_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  public DevicesModule_Companion_OkHttpClientFactory(Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    return okHttpClient(contextProvider.get(), appConfigProvider.get());
  }

  public static DevicesModule_Companion_OkHttpClientFactory create(
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider) {
    return new DevicesModule_Companion_OkHttpClientFactory(contextProvider, appConfigProvider);
  }

  public static OkHttpClient okHttpClient(Context context, AppConfig appConfig) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // null client is injected.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.okHttpClient(context, appConfig));
  }
}
