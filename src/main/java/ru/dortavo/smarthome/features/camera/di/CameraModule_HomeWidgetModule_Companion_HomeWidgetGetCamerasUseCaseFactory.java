/*
 * Chooses the TrackCamerasWidgetUseCase exposed to the home widget by handing two candidate use
 * cases and a FeatureToggle to
 * CameraModule.HomeWidgetModule.Companion.homeWidgetGetCamerasUseCase. Both candidates share one
 * type, so only their position distinguishes them: the first provider is
 * mtsAiTrackCamerasUseCaseProvider and the second is defaultTrackCamerasUseCaseProvider.
 */
package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.TrackCamerasWidgetUseCase;

/**
 * @see CameraModule.HomeWidgetModule
 */
public final class CameraModule_HomeWidgetModule_Companion_HomeWidgetGetCamerasUseCaseFactory implements Factory<TrackCamerasWidgetUseCase> {
  /**
   * The two use-case providers have identical types, so passing them in the wrong order compiles
   * and swaps the implementations without any error.
   */
  private final Provider<TrackCamerasWidgetUseCase> mtsAiTrackCamerasUseCaseProvider;

  private final Provider<TrackCamerasWidgetUseCase> defaultTrackCamerasUseCaseProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public CameraModule_HomeWidgetModule_Companion_HomeWidgetGetCamerasUseCaseFactory(
      Provider<TrackCamerasWidgetUseCase> mtsAiTrackCamerasUseCaseProvider,
      Provider<TrackCamerasWidgetUseCase> defaultTrackCamerasUseCaseProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.mtsAiTrackCamerasUseCaseProvider = mtsAiTrackCamerasUseCaseProvider;
    this.defaultTrackCamerasUseCaseProvider = defaultTrackCamerasUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public TrackCamerasWidgetUseCase get() {
    // Both candidates are obtained before the module method runs, so each get() builds or fetches
    // both use cases regardless of the toggle. The toggle is also read fresh on each call.
    return homeWidgetGetCamerasUseCase(mtsAiTrackCamerasUseCaseProvider.get(), defaultTrackCamerasUseCaseProvider.get(), featureToggleProvider.get());
  }

  public static CameraModule_HomeWidgetModule_Companion_HomeWidgetGetCamerasUseCaseFactory create(
      Provider<TrackCamerasWidgetUseCase> mtsAiTrackCamerasUseCaseProvider,
      Provider<TrackCamerasWidgetUseCase> defaultTrackCamerasUseCaseProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new CameraModule_HomeWidgetModule_Companion_HomeWidgetGetCamerasUseCaseFactory(mtsAiTrackCamerasUseCaseProvider, defaultTrackCamerasUseCaseProvider, featureToggleProvider);
  }

  public static TrackCamerasWidgetUseCase homeWidgetGetCamerasUseCase(
      TrackCamerasWidgetUseCase mtsAiTrackCamerasUseCase,
      TrackCamerasWidgetUseCase defaultTrackCamerasUseCase, FeatureToggle featureToggle) {
    // The selected use case must be non-null, or NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(CameraModule.HomeWidgetModule.Companion.homeWidgetGetCamerasUseCase(mtsAiTrackCamerasUseCase, defaultTrackCamerasUseCase, featureToggle));
  }
}
