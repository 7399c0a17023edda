package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository;
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader;

/**
 * Sets the three dependencies of an already constructed CreateClipService by writing its fields
 * directly. Those fields must therefore stay non-private, and they are unset until injectMembers
 * runs.
 */
public final class CreateClipService_MembersInjector implements MembersInjector<CreateClipService> {
  private final Provider<ArchiveRepository> archiveRepositoryProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<VideoClipDownloader> videoClipDownloaderProvider;

  public CreateClipService_MembersInjector(Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<VideoClipDownloader> videoClipDownloaderProvider) {
    this.archiveRepositoryProvider = archiveRepositoryProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.videoClipDownloaderProvider = videoClipDownloaderProvider;
  }

  public static MembersInjector<CreateClipService> create(
      Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<VideoClipDownloader> videoClipDownloaderProvider) {
    return new CreateClipService_MembersInjector(archiveRepositoryProvider, featuresPreferencesStoreProvider, videoClipDownloaderProvider);
  }

  @Override
  public void injectMembers(CreateClipService instance) {
    injectArchiveRepository(instance, archiveRepositoryProvider.get());
    injectFeaturesPreferencesStore(instance, featuresPreferencesStoreProvider.get());
    injectVideoClipDownloader(instance, videoClipDownloaderProvider.get());
  }

  /**
   * Sets this one field alone, so a single dependency can be injected without the other two.
   */
  public static void injectArchiveRepository(CreateClipService instance,
      ArchiveRepository archiveRepository) {
    instance.archiveRepository = archiveRepository;
  }

  public static void injectFeaturesPreferencesStore(CreateClipService instance,
      FeaturesPreferencesStore featuresPreferencesStore) {
    instance.featuresPreferencesStore = featuresPreferencesStore;
  }

  public static void injectVideoClipDownloader(CreateClipService instance,
      VideoClipDownloader videoClipDownloader) {
    instance.videoClipDownloader = videoClipDownloader;
  }
}
