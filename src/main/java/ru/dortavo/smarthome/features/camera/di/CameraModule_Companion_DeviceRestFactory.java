/*
 * Provides DeviceRest, an interface from the devices feature, through the camera module. Retrofit
 * is resolved on each get() and passed to CameraModule.Companion.deviceRest.
 */
package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest;

/**
 * @see CameraModule
 */
public final class CameraModule_Companion_DeviceRestFactory implements Factory<DeviceRest> {
  /**
   * Declared as a provider, so the Retrofit binding is touched only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CameraModule_Companion_DeviceRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceRest get() {
    return deviceRest(retrofitProvider.get());
  }

  public static CameraModule_Companion_DeviceRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CameraModule_Companion_DeviceRestFactory(retrofitProvider);
  }

  public static DeviceRest deviceRest(Retrofit retrofit) {
    // Rejects a null from the module with NullPointerException, keeping the binding non-null.
    return Preconditions.checkNotNullFromProvides(CameraModule.Companion.deviceRest(retrofit));
  }
}
