/*
 * Assembles an OkHttpClient from a Context, a ChangeBaseUrlInterceptor, a
 * RequestModifyInterceptor, an AuthorizeRequestInterceptor, an okhttp3 Authenticator and an
 * AppConfig through NetworkModule.Companion.okHttpClient. Its inputs are those of the
 * not-authorized client factory plus the AuthorizeRequestInterceptor and Authenticator, and it
 * calls a separate module method. The constructor keeps six providers, get() resolves them, and
 * the static okHttpClient method does the work, so code holding ready values can skip the
 * providers.
 */
package ru.dortavo.smarthome.features.auth.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor;
import ru.dortavo.smarthome.core.network.interceptor.RequestModifyInterceptor;
import ru.dortavo.smarthome.features.auth.data.remote.AuthorizeRequestInterceptor;

/**
 * Provides OkHttpClient through NetworkModule.Companion.okHttpClient; a fresh call on every get().
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class NetworkModule_Companion_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider;

  private final Provider<RequestModifyInterceptor> requestModifyInterceptorProvider;

  private final Provider<AuthorizeRequestInterceptor> authorizeRequestInterceptorProvider;

  // An okhttp3 Authenticator, the OkHttp interface for answering authentication challenges such as
  // 401 responses; like the others it is resolved only when get() runs.
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<AppConfig> appConfigProvider;

  // Keeps the providers unresolved, so creating the factory builds none of the six dependencies.
  public NetworkModule_Companion_OkHttpClientFactory(Provider<Context> contextProvider, Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider, Provider<RequestModifyInterceptor> requestModifyInterceptorProvider, Provider<AuthorizeRequestInterceptor> authorizeRequestInterceptorProvider, Provider<Authenticator> authenticatorProvider, Provider<AppConfig> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.changeBaseUrlInterceptorProvider = changeBaseUrlInterceptorProvider;
    this.requestModifyInterceptorProvider = requestModifyInterceptorProvider;
    this.authorizeRequestInterceptorProvider = authorizeRequestInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Argument order must stay in line with the constructor and with okHttpClient's parameters:
    // Context, ChangeBaseUrlInterceptor, RequestModifyInterceptor, AuthorizeRequestInterceptor,
    // Authenticator, AppConfig; each call resolves all six again.
    return okHttpClient(contextProvider.get(), changeBaseUrlInterceptorProvider.get(), requestModifyInterceptorProvider.get(), authorizeRequestInterceptorProvider.get(), authenticatorProvider.get(), appConfigProvider.get());
  }

  public static NetworkModule_Companion_OkHttpClientFactory create(Provider<Context> contextProvider, Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider, Provider<RequestModifyInterceptor> requestModifyInterceptorProvider, Provider<AuthorizeRequestInterceptor> authorizeRequestInterceptorProvider, Provider<Authenticator> authenticatorProvider, Provider<AppConfig> appConfigProvider) {
    return new NetworkModule_Companion_OkHttpClientFactory(contextProvider, changeBaseUrlInterceptorProvider, requestModifyInterceptorProvider, authorizeRequestInterceptorProvider, authenticatorProvider, appConfigProvider);
  }

  public static OkHttpClient okHttpClient(Context context, ChangeBaseUrlInterceptor changeBaseUrlInterceptor, RequestModifyInterceptor requestModifyInterceptor, AuthorizeRequestInterceptor authorizeRequestInterceptor, Authenticator authenticator, AppConfig appConfig) {
    // A null client from the module method surfaces here as a NullPointerException instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.okHttpClient(context, changeBaseUrlInterceptor, requestModifyInterceptor, authorizeRequestInterceptor, authenticator, appConfig));
  }
}
