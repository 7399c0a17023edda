/*
 * Supplies CamerasRest by fetching Retrofit from its provider on each get() and handing it to
 * CameraModule.Companion.camerasRest.
 */
package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest;

/**
 * @see CameraModule
 */
public final class CameraModule_Companion_CamerasRestFactory implements Factory<CamerasRest> {
  /**
   * Kept as a provider rather than a value, so Retrofit creation is deferred to the first get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public CameraModule_Companion_CamerasRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CamerasRest get() {
    return camerasRest(retrofitProvider.get());
  }

  public static CameraModule_Companion_CamerasRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CameraModule_Companion_CamerasRestFactory(retrofitProvider);
  }

  public static CamerasRest camerasRest(Retrofit retrofit) {
    // A null result from the module is rejected here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(CameraModule.Companion.camerasRest(retrofit));
  }
}
