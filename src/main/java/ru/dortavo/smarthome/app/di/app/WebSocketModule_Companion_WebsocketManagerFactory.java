/*
 * Produces a WebSocketManager for Dagger from four dependencies: a Gson instance, the AppConfig,
 * the AuthApi and a CoroutineDispatcher, each read from its provider at the moment get() runs. The
 * static websocketManager method forwards these values to
 * WebSocketModule.Companion.websocketManager and rejects a null result. The create method builds
 * the factory from the four providers.
 */
package ru.dortavo.smarthome.app.di.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.socket.data.WebSocketManager;
import ru.dortavo.smarthome.features.auth.AuthApi;

public final class WebSocketModule_Companion_WebsocketManagerFactory implements Factory<WebSocketManager> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WebSocketModule_Companion_WebsocketManagerFactory(Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<AuthApi> authApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.gsonProvider = gsonProvider;
    this.appConfigProvider = appConfigProvider;
    this.authApiProvider = authApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves all four providers eagerly, in argument order (Gson, AppConfig, AuthApi, dispatcher),
   * before the module method runs, so an exception from any provider stops construction; every
   * call repeats all four lookups.
   */
  @Override
  public WebSocketManager get() {
    return websocketManager(gsonProvider.get(), appConfigProvider.get(), authApiProvider.get(), ioDispatcherProvider.get());
  }

  public static WebSocketModule_Companion_WebsocketManagerFactory create(
      Provider<Gson> gsonProvider, Provider<AppConfig> appConfigProvider,
      Provider<AuthApi> authApiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WebSocketModule_Companion_WebsocketManagerFactory(gsonProvider, appConfigProvider, authApiProvider, ioDispatcherProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without any providers. The
   * argument order must match the module method's parameters gson, appConfig, authToken,
   * ioDispatcher.
   */
  public static WebSocketManager websocketManager(Gson gson, AppConfig appConfig, AuthApi authToken,
      CoroutineDispatcher ioDispatcher) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(WebSocketModule.Companion.websocketManager(gson, appConfig, authToken, ioDispatcher));
  }
}
