/*
 * Dagger factory for the Retrofit instance that NetworkModule.Companion builds from a call
 * factory, an exception handler, the app config and a network status provider. The four providers
 * are stored at construction and read only inside get(). get() resolves them in parameter order
 * and passes them to the static retrofit method. The component can also use that method directly
 * when it already holds the dependencies.
 */
package ru.dortavo.smarthome.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Call;
import retrofit2.Retrofit;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.ExceptionHandler;

/**
 * Provides Retrofit through NetworkModule.Companion.retrofit; a fresh call on every get().
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class NetworkModule_Companion_RetrofitFactory implements Factory<Retrofit> {
  // Typed as Call.Factory rather than a concrete client, so any OkHttp call factory bound in the
  // graph is accepted.
  private final Provider<Call.Factory> callFactoryProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<NetworkStatusProvider> networkStatusProviderProvider;

  public NetworkModule_Companion_RetrofitFactory(Provider<Call.Factory> callFactoryProvider, Provider<ExceptionHandler> exceptionHandlerProvider, Provider<AppConfig> appConfigProvider, Provider<NetworkStatusProvider> networkStatusProviderProvider) {
    this.callFactoryProvider = callFactoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.appConfigProvider = appConfigProvider;
    this.networkStatusProviderProvider = networkStatusProviderProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved in argument order. Whether the dependencies are shared is decided by
    // the bindings behind the providers, not by this factory.
    return retrofit(callFactoryProvider.get(), exceptionHandlerProvider.get(), appConfigProvider.get(), networkStatusProviderProvider.get());
  }

  public static NetworkModule_Companion_RetrofitFactory create(Provider<Call.Factory> callFactoryProvider, Provider<ExceptionHandler> exceptionHandlerProvider, Provider<AppConfig> appConfigProvider, Provider<NetworkStatusProvider> networkStatusProviderProvider) {
    return new NetworkModule_Companion_RetrofitFactory(callFactoryProvider, exceptionHandlerProvider, appConfigProvider, networkStatusProviderProvider);
  }

  public static Retrofit retrofit(Call.Factory callFactory, ExceptionHandler exceptionHandler, AppConfig appConfig, NetworkStatusProvider networkStatusProvider) {
    // If the module method returns null, checkNotNullFromProvides throws at once instead of
    // letting null be injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.retrofit(callFactory, exceptionHandler, appConfig, networkStatusProvider));
  }
}
