/*
 * Injects three fields into a NotificationsGlideModule after it has been created elsewhere: a
 * NetworkStatusProvider, a Retrofit instance and the AppConfig. injectMembers resolves each
 * provider and passes the value to a static setter that assigns the field directly, so those
 * fields must stay visible to this package. The static setters also let a caller fill a single
 * field without holding providers.
 */
package ru.dortavo.smarthome.features.notifications.data.glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;

public final class NotificationsGlideModule_MembersInjector implements MembersInjector<NotificationsGlideModule> {
  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppConfig> appConfigProvider;

  public NotificationsGlideModule_MembersInjector(
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<Retrofit> retrofitProvider,
      Provider<AppConfig> appConfigProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.retrofitProvider = retrofitProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<NotificationsGlideModule> create(
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<Retrofit> retrofitProvider,
      Provider<AppConfig> appConfigProvider) {
    return new NotificationsGlideModule_MembersInjector(networkStatusProvider, retrofitProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(NotificationsGlideModule instance) {
    // The order is network status, then Retrofit, then config, and each provider is resolved just
    // before its assignment. If a provider throws midway, the earlier fields stay set and the
    // later ones are left untouched.
    injectNetworkStatusProvider(instance, networkStatusProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectNetworkStatusProvider(NotificationsGlideModule instance,
      NetworkStatusProvider networkStatusProvider) {
    instance.networkStatusProvider = networkStatusProvider;
  }

  public static void injectRetrofit(NotificationsGlideModule instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectAppConfig(NotificationsGlideModule instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
