/*
 * Builds IsAppUpdateVersionRequiredUseCaseImpl for Dagger from three providers holding a Context,
 * an AppConfigRest and an AppConfig. The providers are stored as given and read only in get(), so
 * each get() call asks every provider again and passes the three results to the constructor in
 * that order.
 */
package ru.dortavo.smarthome.features.update.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;

public final class IsAppUpdateVersionRequiredUseCaseImpl_Factory implements Factory<IsAppUpdateVersionRequiredUseCaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfigRest> appConfigRestProvider;

  private final Provider<AppConfig> appConfigProvider;

  public IsAppUpdateVersionRequiredUseCaseImpl_Factory(Provider<Context> contextProvider,
      Provider<AppConfigRest> appConfigRestProvider, Provider<AppConfig> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.appConfigRestProvider = appConfigRestProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IsAppUpdateVersionRequiredUseCaseImpl get() {
    // Providers are resolved here, when the object is requested, not in the constructor, so a
    // scoped provider may return a shared object while an unscoped one builds a new one.
    return newInstance(contextProvider.get(), appConfigRestProvider.get(), appConfigProvider.get());
  }

  public static IsAppUpdateVersionRequiredUseCaseImpl_Factory create(
      Provider<Context> contextProvider, Provider<AppConfigRest> appConfigRestProvider,
      Provider<AppConfig> appConfigProvider) {
    return new IsAppUpdateVersionRequiredUseCaseImpl_Factory(contextProvider, appConfigRestProvider, appConfigProvider);
  }

  public static IsAppUpdateVersionRequiredUseCaseImpl newInstance(Context context,
      AppConfigRest appConfigRest, AppConfig appConfig) {
    return new IsAppUpdateVersionRequiredUseCaseImpl(context, appConfigRest, appConfig);
  }
}
