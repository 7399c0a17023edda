/*
 * Dagger factory for LandedexCameraFeatureToggles, built from the authentication repository, the
 * app config, a network status provider and the interceptor that changes the base URL. The four
 * providers are stored at construction and resolved on every get(). The results go straight to
 * newInstance, which the component may also call directly.
 */
package ru.dortavo.smarthome.features.camera.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;

/**
 * Builds a new LandedexCameraFeatureToggles on every get().
 */
public final class LandedexCameraFeatureToggles_Factory implements Factory<LandedexCameraFeatureToggles> {
  /**
   * The field name authRepository differs from its type, AuthenticationRepository. It supplies the
   * first constructor argument.
   */
  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<NetworkStatusProvider> networkStatusProviderProvider;

  /**
   * Whether the interceptor given here is the same instance used elsewhere depends on how the
   * graph scopes ChangeBaseUrlInterceptor.
   */
  private final Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider;

  public LandedexCameraFeatureToggles_Factory(Provider<AuthenticationRepository> authRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<NetworkStatusProvider> networkStatusProviderProvider, Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.networkStatusProviderProvider = networkStatusProviderProvider;
    this.changeBaseUrlInterceptorProvider = changeBaseUrlInterceptorProvider;
  }

  @Override
  public LandedexCameraFeatureToggles get() {
    // Providers resolve in constructor order. If one throws, get() throws and no toggles object is
    // made.
    return newInstance(authRepositoryProvider.get(), appConfigProvider.get(), networkStatusProviderProvider.get(), changeBaseUrlInterceptorProvider.get());
  }

  public static LandedexCameraFeatureToggles_Factory create(Provider<AuthenticationRepository> authRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<NetworkStatusProvider> networkStatusProviderProvider, Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider) {
    return new LandedexCameraFeatureToggles_Factory(authRepositoryProvider, appConfigProvider, networkStatusProviderProvider, changeBaseUrlInterceptorProvider);
  }

  public static LandedexCameraFeatureToggles newInstance(AuthenticationRepository authRepository, AppConfig appConfig, NetworkStatusProvider networkStatusProvider, ChangeBaseUrlInterceptor changeBaseUrlInterceptor) {
    // Argument order follows the constructor: auth repository, config, network status, base-URL
    // interceptor.
    return new LandedexCameraFeatureToggles(authRepository, appConfig, networkStatusProvider, changeBaseUrlInterceptor);
  }
}
