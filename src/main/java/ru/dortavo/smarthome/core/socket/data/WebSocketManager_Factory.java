/*
 * Builds WebSocketManager from five dependencies: a Gson instance, the app configuration, an
 * OkHttp Authenticator, an OkHttp Interceptor and a coroutine dispatcher. create() only stores the
 * providers, so nothing is resolved until get() is invoked. get() then resolves every provider on
 * each call and forwards the values by position to the constructor.
 */
package ru.dortavo.smarthome.core.socket.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;

public final class WebSocketManager_Factory implements Factory<WebSocketManager> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Only one Interceptor is accepted here. Which interceptor binding arrives is decided by the
   * component that passes this provider in.
   */
  private final Provider<Interceptor> clientInfoInterceptorProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WebSocketManager_Factory(Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<Authenticator> authenticatorProvider,
      Provider<Interceptor> clientInfoInterceptorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.gsonProvider = gsonProvider;
    this.appConfigProvider = appConfigProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.clientInfoInterceptorProvider = clientInfoInterceptorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WebSocketManager get() {
    // The order here must track the parameters of newInstance. The five types are all distinct, so
    // a mismatch fails to compile rather than silently swapping values.
    return newInstance(gsonProvider.get(), appConfigProvider.get(), authenticatorProvider.get(), clientInfoInterceptorProvider.get(), dispatcherProvider.get());
  }

  public static WebSocketManager_Factory create(Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<Authenticator> authenticatorProvider,
      Provider<Interceptor> clientInfoInterceptorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WebSocketManager_Factory(gsonProvider, appConfigProvider, authenticatorProvider, clientInfoInterceptorProvider, dispatcherProvider);
  }

  public static WebSocketManager newInstance(Gson gson, AppConfig appConfig,
      Authenticator authenticator, Interceptor clientInfoInterceptor,
      CoroutineDispatcher dispatcher) {
    return new WebSocketManager(gson, appConfig, authenticator, clientInfoInterceptor, dispatcher);
  }
}
