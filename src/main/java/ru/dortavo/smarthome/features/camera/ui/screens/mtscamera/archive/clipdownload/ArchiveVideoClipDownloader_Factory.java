package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ArchiveVideoClipDownloader objects built from a Context. Every get() call asks the
 * provider for a Context and constructs a new downloader.
 */
public final class ArchiveVideoClipDownloader_Factory implements Factory<ArchiveVideoClipDownloader> {
  private final Provider<Context> contextProvider;

  public ArchiveVideoClipDownloader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArchiveVideoClipDownloader get() {
    return newInstance(contextProvider.get());
  }

  public static ArchiveVideoClipDownloader_Factory create(Provider<Context> contextProvider) {
    return new ArchiveVideoClipDownloader_Factory(contextProvider);
  }

  public static ArchiveVideoClipDownloader newInstance(Context context) {
    return new ArchiveVideoClipDownloader(context);
  }
}
