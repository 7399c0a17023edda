/*
 * Supplies VideoAnalyticsRest from FacesModule rather than CameraModule. Retrofit is resolved on
 * each get() and passed to FacesModule.Companion.videoAnalyticsRest.
 */
package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest;

/**
 * @see FacesModule
 */
public final class FacesModule_Companion_VideoAnalyticsRestFactory implements Factory<VideoAnalyticsRest> {
  private final Provider<Retrofit> retrofitProvider;

  public FacesModule_Companion_VideoAnalyticsRestFactory(Provider<Retrofit> retrofitProvider) {
    // Stores the provider only; no Retrofit is built until get() is called.
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoAnalyticsRest get() {
    return videoAnalyticsRest(retrofitProvider.get());
  }

  public static FacesModule_Companion_VideoAnalyticsRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FacesModule_Companion_VideoAnalyticsRestFactory(retrofitProvider);
  }

  public static VideoAnalyticsRest videoAnalyticsRest(Retrofit retrofit) {
    // A null from the module becomes NullPointerException here, so injection never delivers a null
    // VideoAnalyticsRest.
    return Preconditions.checkNotNullFromProvides(FacesModule.Companion.videoAnalyticsRest(retrofit));
  }
}
