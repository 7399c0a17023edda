/*
 * Builds the widget tracking use case named by this factory's type from four parts: another
 * TrackCamerasWidgetUseCase, a GetNowMillis, a GetUpdatedPreview and a features preferences store.
 * The constructor and create store providers only; get resolves all four in parameter order, and
 * newInstance forwards them unchanged to the use case constructor. The first argument has the
 * TrackCamerasWidgetUseCase type, so the object built here receives whatever implementation of
 * that type the Dagger graph binds.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.GetUpdatedPreview;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.TrackCamerasWidgetUseCase;
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis;

public final class MtsAiTrackCamerasWidgetUseCase_Factory implements Factory<MtsAiTrackCamerasWidgetUseCase> {
  private final Provider<TrackCamerasWidgetUseCase> trackCamerasWidgetUseCaseProvider;

  private final Provider<GetNowMillis> getNowMillisProvider;

  private final Provider<GetUpdatedPreview> getUpdatedPreviewProvider;

  private final Provider<FeaturesPreferencesStore> featurePreferenceStoreProvider;

  public MtsAiTrackCamerasWidgetUseCase_Factory(
      Provider<TrackCamerasWidgetUseCase> trackCamerasWidgetUseCaseProvider,
      Provider<GetNowMillis> getNowMillisProvider,
      Provider<GetUpdatedPreview> getUpdatedPreviewProvider,
      Provider<FeaturesPreferencesStore> featurePreferenceStoreProvider) {
    this.trackCamerasWidgetUseCaseProvider = trackCamerasWidgetUseCaseProvider;
    this.getNowMillisProvider = getNowMillisProvider;
    this.getUpdatedPreviewProvider = getUpdatedPreviewProvider;
    this.featurePreferenceStoreProvider = featurePreferenceStoreProvider;
  }

  @Override
  public MtsAiTrackCamerasWidgetUseCase get() {
    // Arguments resolve left to right: the inner TrackCamerasWidgetUseCase, then GetNowMillis,
    // GetUpdatedPreview and the preferences store, all anew on each call, and a new use case is
    // returned every time.
    return newInstance(trackCamerasWidgetUseCaseProvider.get(), getNowMillisProvider.get(), getUpdatedPreviewProvider.get(), featurePreferenceStoreProvider.get());
  }

  public static MtsAiTrackCamerasWidgetUseCase_Factory create(
      Provider<TrackCamerasWidgetUseCase> trackCamerasWidgetUseCaseProvider,
      Provider<GetNowMillis> getNowMillisProvider,
      Provider<GetUpdatedPreview> getUpdatedPreviewProvider,
      Provider<FeaturesPreferencesStore> featurePreferenceStoreProvider) {
    return new MtsAiTrackCamerasWidgetUseCase_Factory(trackCamerasWidgetUseCaseProvider, getNowMillisProvider, getUpdatedPreviewProvider, featurePreferenceStoreProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies; no provider is
   * touched and no argument is checked here.
   */
  public static MtsAiTrackCamerasWidgetUseCase newInstance(
      TrackCamerasWidgetUseCase trackCamerasWidgetUseCase, GetNowMillis getNowMillis,
      GetUpdatedPreview getUpdatedPreview, FeaturesPreferencesStore featurePreferenceStore) {
    return new MtsAiTrackCamerasWidgetUseCase(trackCamerasWidgetUseCase, getNowMillis, getUpdatedPreview, featurePreferenceStore);
  }
}
