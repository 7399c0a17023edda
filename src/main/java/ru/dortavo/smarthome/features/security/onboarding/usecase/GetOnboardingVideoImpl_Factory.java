/*
 * Supplies GetOnboardingVideoImpl objects by passing the AppConfig from its provider to the
 * constructor; each get call builds a new GetOnboardingVideoImpl.
 */
package ru.dortavo.smarthome.features.security.onboarding.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;

public final class GetOnboardingVideoImpl_Factory implements Factory<GetOnboardingVideoImpl> {
  private final Provider<AppConfig> appConfigProvider;

  public GetOnboardingVideoImpl_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public GetOnboardingVideoImpl get() {
    return newInstance(appConfigProvider.get());
  }

  public static GetOnboardingVideoImpl_Factory create(Provider<AppConfig> appConfigProvider) {
    return new GetOnboardingVideoImpl_Factory(appConfigProvider);
  }

  /**
   * get also goes through this method, and it lets a caller build the use case from an AppConfig
   * it already holds, without a provider.
   */
  public static GetOnboardingVideoImpl newInstance(AppConfig appConfig) {
    return new GetOnboardingVideoImpl(appConfig);
  }
}
