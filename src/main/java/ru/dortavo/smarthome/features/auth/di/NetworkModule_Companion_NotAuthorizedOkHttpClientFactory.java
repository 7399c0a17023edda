/*
 * Assembles an OkHttpClient from a Context, a ChangeBaseUrlInterceptor, a RequestModifyInterceptor
 * and an AppConfig through NetworkModule.Companion.notAuthorizedOkHttpClient. The constructor only
 * stores four providers; get() resolves them and hands the values to the static
 * notAuthorizedOkHttpClient method in the same order, which must match that module method's
 * parameter list. Unlike the okHttpClient factory in this package, it takes no
 * AuthorizeRequestInterceptor or Authenticator.
 */
package ru.dortavo.smarthome.features.auth.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor;
import ru.dortavo.smarthome.core.network.interceptor.RequestModifyInterceptor;

/**
 * Provides OkHttpClient through NetworkModule.Companion.notAuthorizedOkHttpClient; a fresh call on every get().
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class NetworkModule_Companion_NotAuthorizedOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider;

  private final Provider<RequestModifyInterceptor> requestModifyInterceptorProvider;

  private final Provider<AppConfig> appConfigProvider;

  // Stores the providers without calling them, so building the factory creates none of its
  // dependencies; they are created only when get() runs.
  public NetworkModule_Companion_NotAuthorizedOkHttpClientFactory(Provider<Context> contextProvider, Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider, Provider<RequestModifyInterceptor> requestModifyInterceptorProvider, Provider<AppConfig> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.changeBaseUrlInterceptorProvider = changeBaseUrlInterceptorProvider;
    this.requestModifyInterceptorProvider = requestModifyInterceptorProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all four providers and calls the module method again; whether instances
    // repeat depends only on how the graph scopes these bindings.
    return notAuthorizedOkHttpClient(contextProvider.get(), changeBaseUrlInterceptorProvider.get(), requestModifyInterceptorProvider.get(), appConfigProvider.get());
  }

  public static NetworkModule_Companion_NotAuthorizedOkHttpClientFactory create(Provider<Context> contextProvider, Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider, Provider<RequestModifyInterceptor> requestModifyInterceptorProvider, Provider<AppConfig> appConfigProvider) {
    return new NetworkModule_Companion_NotAuthorizedOkHttpClientFactory(contextProvider, changeBaseUrlInterceptorProvider, requestModifyInterceptorProvider, appConfigProvider);
  }

  public static OkHttpClient notAuthorizedOkHttpClient(Context context, ChangeBaseUrlInterceptor changeBaseUrlInterceptor, RequestModifyInterceptor requestModifyInterceptor, AppConfig appConfig) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.notAuthorizedOkHttpClient(context, changeBaseUrlInterceptor, requestModifyInterceptor, appConfig));
  }
}
