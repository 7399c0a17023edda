/*
 * Derives a DsrHubConfigurationRest client from the injected Retrofit instance by delegating to
 * the module's dsrHubConfigurationRest method. The factory's only state is the Retrofit provider
 * set in its constructor.
 */
package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.devices.data.remote.DsrHubConfigurationRest;

public final class DevicesModule_Companion_DsrHubConfigurationRestFactory implements Factory<DsrHubConfigurationRest> {
  private final Provider<Retrofit> retrofitProvider;

  public DevicesModule_Companion_DsrHubConfigurationRestFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DsrHubConfigurationRest get() {
    // Retrofit is requested from its provider on every call, not cached.
    return dsrHubConfigurationRest(retrofitProvider.get());
  }

  public static DevicesModule_Companion_DsrHubConfigurationRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DevicesModule_Companion_DsrHubConfigurationRestFactory(retrofitProvider);
  }

  public static DsrHubConfigurationRest dsrHubConfigurationRest(Retrofit retrofit) {
    // A null client from the module causes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.dsrHubConfigurationRest(retrofit));
  }
}
