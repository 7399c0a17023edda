/*
 * Creates the IntegrationRest client from the injected Retrofit instance through the module's
 * integrationRest method. The PartnersRemoteDataSourceImpl factory takes this client as its first
 * dependency. get() resolves Retrofit on each call and delegates.
 */
package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.devices.data.remote.IntegrationRest;

public final class DevicesModule_Companion_IntegrationRestFactory implements Factory<IntegrationRest> {
  private final Provider<Retrofit> retrofitProvider;

  public DevicesModule_Companion_IntegrationRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IntegrationRest get() {
    return integrationRest(retrofitProvider.get());
  }

  public static DevicesModule_Companion_IntegrationRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DevicesModule_Companion_IntegrationRestFactory(retrofitProvider);
  }

  public static IntegrationRest integrationRest(Retrofit retrofit) {
    // Rejects a null module result with a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.integrationRest(retrofit));
  }
}
