/*
 * Dagger factory for LandeDexResponseInterceptor, which takes a LandeDexResponseParser and the app
 * config. get() resolves both providers at call time and passes them to newInstance.
 */
package ru.dortavo.smarthome.features.camera.data.remote;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.features.camera.data.remote.LandeDexResponseParser;

/**
 * Builds a new LandeDexResponseInterceptor on every get().
 */
public final class LandeDexResponseInterceptor_Factory implements Factory<LandeDexResponseInterceptor> {
  /**
   * Named parseResponseProvider, though it supplies a LandeDexResponseParser. That parser is the
   * interceptor's first constructor argument.
   */
  private final Provider<LandeDexResponseParser> parseResponseProvider;

  private final Provider<AppConfig> appConfigProvider;

  public LandeDexResponseInterceptor_Factory(Provider<LandeDexResponseParser> parseResponseProvider, Provider<AppConfig> appConfigProvider) {
    this.parseResponseProvider = parseResponseProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public LandeDexResponseInterceptor get() {
    return newInstance(parseResponseProvider.get(), appConfigProvider.get());
  }

  public static LandeDexResponseInterceptor_Factory create(Provider<LandeDexResponseParser> parseResponseProvider, Provider<AppConfig> appConfigProvider) {
    return new LandeDexResponseInterceptor_Factory(parseResponseProvider, appConfigProvider);
  }

  public static LandeDexResponseInterceptor newInstance(LandeDexResponseParser parseResponse, AppConfig appConfig) {
    // Argument order follows the constructor: parser first, then config.
    return new LandeDexResponseInterceptor(parseResponse, appConfig);
  }
}
