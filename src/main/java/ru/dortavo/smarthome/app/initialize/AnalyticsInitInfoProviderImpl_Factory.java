package ru.dortavo.smarthome.app.initialize;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.info.InitInfoProvider;

public final class AnalyticsInitInfoProviderImpl_Factory implements Factory<AnalyticsInitInfoProviderImpl> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<InitInfoProvider> initInfoProvider;

  public AnalyticsInitInfoProviderImpl_Factory(Provider<AppConfig> appConfigProvider,
      Provider<InitInfoProvider> initInfoProvider) {
    this.appConfigProvider = appConfigProvider;
    this.initInfoProvider = initInfoProvider;
  }

  @Override
  public AnalyticsInitInfoProviderImpl get() {
    return newInstance(appConfigProvider.get(), initInfoProvider.get());
  }

  public static AnalyticsInitInfoProviderImpl_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<InitInfoProvider> initInfoProvider) {
    return new AnalyticsInitInfoProviderImpl_Factory(appConfigProvider, initInfoProvider);
  }

  public static AnalyticsInitInfoProviderImpl newInstance(AppConfig appConfig, InitInfoProvider initInfoProvider) {
    return new AnalyticsInitInfoProviderImpl(appConfig, initInfoProvider);
  }
}
