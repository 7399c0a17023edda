/*
 * Supplies a ChangeBaseUrlInterceptor built by NetworkModule.provideChangeBaseUrlInterceptor from
 * the AppConfig its provider returns. Nothing is cached, so every get() reads the provider and
 * calls the module once more.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor;

public final class NetworkModule_ProvideChangeBaseUrlInterceptorFactory implements Factory<ChangeBaseUrlInterceptor> {
  private final NetworkModule module;

  /**
   * Resolved only when get() runs, not at construction.
   */
  private final Provider<AppConfig> configProvider;

  public NetworkModule_ProvideChangeBaseUrlInterceptorFactory(NetworkModule module,
      Provider<AppConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ChangeBaseUrlInterceptor get() {
    return provideChangeBaseUrlInterceptor(module, configProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order.
   */
  public static NetworkModule_ProvideChangeBaseUrlInterceptorFactory create(NetworkModule module,
      Provider<AppConfig> configProvider) {
    return new NetworkModule_ProvideChangeBaseUrlInterceptorFactory(module, configProvider);
  }

  /**
   * Callers that already hold an AppConfig can use this directly and skip the provider. A null
   * interceptor from the module is rejected with a NullPointerException.
   */
  public static ChangeBaseUrlInterceptor provideChangeBaseUrlInterceptor(NetworkModule instance,
      AppConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeBaseUrlInterceptor(config));
  }
}
