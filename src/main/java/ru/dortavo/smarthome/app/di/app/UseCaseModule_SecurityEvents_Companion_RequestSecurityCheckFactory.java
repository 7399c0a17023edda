/*
 * Supplies RequestSecurityCheck instances to Dagger by passing the SecuritySettingsApi provider
 * straight to UseCaseModule.SecurityEvents.Companion.requestSecurityCheck and checking the result
 * for null.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.SecuritySettingsApi;
import ru.dortavo.smarthome.features.security.usecase.RequestSecurityCheck;

public final class UseCaseModule_SecurityEvents_Companion_RequestSecurityCheckFactory implements Factory<RequestSecurityCheck> {
  /**
   * The provider is passed on unresolved, so no SecuritySettingsApi is obtained here; resolving it
   * is left to the module method.
   */
  private final Provider<SecuritySettingsApi> securityApiProvider;

  public UseCaseModule_SecurityEvents_Companion_RequestSecurityCheckFactory(
      Provider<SecuritySettingsApi> securityApiProvider) {
    this.securityApiProvider = securityApiProvider;
  }

  /**
   * There is no caching, so two calls return whatever two separate calls to the module method
   * return.
   */
  @Override
  public RequestSecurityCheck get() {
    return requestSecurityCheck(securityApiProvider);
  }

  /**
   * Static entry point that wraps the provider in a new factory, doing the same as the public
   * constructor.
   */
  public static UseCaseModule_SecurityEvents_Companion_RequestSecurityCheckFactory create(
      Provider<SecuritySettingsApi> securityApiProvider) {
    return new UseCaseModule_SecurityEvents_Companion_RequestSecurityCheckFactory(securityApiProvider);
  }

  public static RequestSecurityCheck requestSecurityCheck(
      Provider<SecuritySettingsApi> securityApiProvider) {
    // A null from requestSecurityCheck becomes a NullPointerException here rather than a null
    // binding.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.SecurityEvents.Companion.requestSecurityCheck(securityApiProvider));
  }
}
