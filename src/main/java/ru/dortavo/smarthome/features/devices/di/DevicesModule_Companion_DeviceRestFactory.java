/*
 * Turns the injected Retrofit instance into a DeviceRest client. get() resolves Retrofit on each
 * call and calls deviceRest, which delegates to the module's companion object and rejects a null
 * result.
 */
package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest;

public final class DevicesModule_Companion_DeviceRestFactory implements Factory<DeviceRest> {
  private final Provider<Retrofit> retrofitProvider;

  public DevicesModule_Companion_DeviceRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceRest get() {
    return deviceRest(retrofitProvider.get());
  }

  public static DevicesModule_Companion_DeviceRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DevicesModule_Companion_DeviceRestFactory(retrofitProvider);
  }

  public static DeviceRest deviceRest(Retrofit retrofit) {
    // The non-null check throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.deviceRest(retrofit));
  }
}
