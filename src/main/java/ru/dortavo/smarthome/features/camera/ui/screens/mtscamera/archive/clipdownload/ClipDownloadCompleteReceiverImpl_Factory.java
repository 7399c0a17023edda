package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;

/**
 * Builds ClipDownloadCompleteReceiverImpl with its FeaturesPreferencesStore passed to the
 * constructor, so the receiver holds the store from the moment it exists.
 */
public final class ClipDownloadCompleteReceiverImpl_Factory implements Factory<ClipDownloadCompleteReceiverImpl> {
  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  public ClipDownloadCompleteReceiverImpl_Factory(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  @Override
  public ClipDownloadCompleteReceiverImpl get() {
    return newInstance(featuresPreferencesStoreProvider.get());
  }

  public static ClipDownloadCompleteReceiverImpl_Factory create(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    return new ClipDownloadCompleteReceiverImpl_Factory(featuresPreferencesStoreProvider);
  }

  /**
   * Constructs the receiver directly for callers that already hold a store. No provider is
   * consulted.
   */
  public static ClipDownloadCompleteReceiverImpl newInstance(
      FeaturesPreferencesStore featuresPreferencesStore) {
    return new ClipDownloadCompleteReceiverImpl(featuresPreferencesStore);
  }
}
