/*
 * Supplies FacesRepositoryImpl instances to Dagger, wiring them with the VideoAnalyticsRest client
 * and two feature-toggle sources. The three Providers are stored at construction and read only
 * inside get(), which passes one value from each to newInstance and from there to the repository
 * constructor. create() and newInstance() are static shortcuts for building the factory and for
 * building a repository from ready values.
 */
package ru.dortavo.smarthome.features.camera.face.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.camera.data.LandedexCameraFeatureToggles;
import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest;

/**
 * @see FacesRepositoryImpl
 */
public final class FacesRepositoryImpl_Factory implements Factory<FacesRepositoryImpl> {
  private final Provider<VideoAnalyticsRest> videoAnalyticsRestProvider;

  private final Provider<LandedexCameraFeatureToggles> landedexCameraFeatureTogglesProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public FacesRepositoryImpl_Factory(Provider<VideoAnalyticsRest> videoAnalyticsRestProvider,
      Provider<LandedexCameraFeatureToggles> landedexCameraFeatureTogglesProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.videoAnalyticsRestProvider = videoAnalyticsRestProvider;
    this.landedexCameraFeatureTogglesProvider = landedexCameraFeatureTogglesProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public FacesRepositoryImpl get() {
    // Each call resolves all three providers again and constructs a separate FacesRepositoryImpl;
    // the factory itself caches nothing.
    return newInstance(videoAnalyticsRestProvider.get(), landedexCameraFeatureTogglesProvider.get(), featureToggleProvider.get());
  }

  public static FacesRepositoryImpl_Factory create(
      Provider<VideoAnalyticsRest> videoAnalyticsRestProvider,
      Provider<LandedexCameraFeatureToggles> landedexCameraFeatureTogglesProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new FacesRepositoryImpl_Factory(videoAnalyticsRestProvider, landedexCameraFeatureTogglesProvider, featureToggleProvider);
  }

  public static FacesRepositoryImpl newInstance(VideoAnalyticsRest videoAnalyticsRest,
      LandedexCameraFeatureToggles landedexCameraFeatureToggles, FeatureToggle featureToggle) {
    // Parameters are passed straight through in the order the repository constructor declares
    // them.
    return new FacesRepositoryImpl(videoAnalyticsRest, landedexCameraFeatureToggles, featureToggle);
  }
}
