/*
 * Builds the DoorOpenerLandedexRest client from a Retrofit instance and AppConfig. The factory
 * stores one provider for each. get() resolves both and calls doorOpenerRest, which forwards them
 * to the module's companion object. The same client type is a dependency of the
 * DoorOpenerRepository factory in this package.
 */
package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.features.devices.data.remote.DoorOpenerLandedexRest;

/**
 * Dagger factory for DoorOpenerLandedexRest. Unlike DeviceRest, DsrHubConfigurationRest and
 * IntegrationRest, its module method also receives AppConfig.
 */
public final class DevicesModule_Companion_DoorOpenerRestFactory implements Factory<DoorOpenerLandedexRest> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppConfig> appConfigProvider;

  public DevicesModule_Companion_DoorOpenerRestFactory(Provider<Retrofit> retrofitProvider,
      Provider<AppConfig> appConfigProvider) {
    this.retrofitProvider = retrofitProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public DoorOpenerLandedexRest get() {
    // Retrofit is resolved before AppConfig, matching the module method's parameter order.
    return doorOpenerRest(retrofitProvider.get(), appConfigProvider.get());
  }

  public static DevicesModule_Companion_DoorOpenerRestFactory create(
      Provider<Retrofit> retrofitProvider, Provider<AppConfig> appConfigProvider) {
    return new DevicesModule_Companion_DoorOpenerRestFactory(retrofitProvider, appConfigProvider);
  }

  public static DoorOpenerLandedexRest doorOpenerRest(Retrofit retrofit, AppConfig appConfig) {
    // A null from the module triggers a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.doorOpenerRest(retrofit, appConfig));
  }
}
