/*
 * Assembles PartnersRemoteDataSourceImpl from four dependencies: the IntegrationRest client,
 * AppConfig, FeatureToggle and AppConfigRest. The factory holds one provider per dependency, each
 * set once in the constructor. get() resolves all four and forwards them to newInstance, which
 * calls the constructor in the same argument order. create() is a static shortcut for the
 * constructor.
 */
package ru.dortavo.smarthome.features.devices.data.remote.partner;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.devices.data.remote.IntegrationRest;

public final class PartnersRemoteDataSourceImpl_Factory implements Factory<PartnersRemoteDataSourceImpl> {
  private final Provider<IntegrationRest> integrationRestProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<AppConfigRest> appConfigRestProvider;

  public PartnersRemoteDataSourceImpl_Factory(Provider<IntegrationRest> integrationRestProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<AppConfigRest> appConfigRestProvider) {
    this.integrationRestProvider = integrationRestProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.appConfigRestProvider = appConfigRestProvider;
  }

  @Override
  public PartnersRemoteDataSourceImpl get() {
    // Providers are resolved left to right, the integration client first and AppConfigRest last,
    // and a new data source is created on every call.
    return newInstance(integrationRestProvider.get(), appConfigProvider.get(), featureToggleProvider.get(), appConfigRestProvider.get());
  }

  public static PartnersRemoteDataSourceImpl_Factory create(
      Provider<IntegrationRest> integrationRestProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<AppConfigRest> appConfigRestProvider) {
    return new PartnersRemoteDataSourceImpl_Factory(integrationRestProvider, appConfigProvider, featureToggleProvider, appConfigRestProvider);
  }

  /**
   * Arguments reach the constructor by position. Because all four parameter types differ, any
   * mismatch with the constructor signature is caught at compile time.
   */
  public static PartnersRemoteDataSourceImpl newInstance(IntegrationRest integrationRest,
      AppConfig appConfig, FeatureToggle featureToggle, AppConfigRest appConfigRest) {
    return new PartnersRemoteDataSourceImpl(integrationRest, appConfig, featureToggle, appConfigRest);
  }
}
