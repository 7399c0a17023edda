/*
 * Builds a VideoClipDownloader by calling the module's videoClipDownloader method with a CameraApi
 * from the given provider. The static videoClipDownloader lets callers that already hold a
 * CameraApi skip the provider, while get() resolves one each time it is called.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader;

/**
 * Supplies VideoClipDownloader through AppModule.videoClipDownloader; scoping is left to the component.
 */
public final class AppModule_VideoClipDownloaderFactory implements Factory<VideoClipDownloader> {
  private final AppModule module;

  private final Provider<CameraApi> cameraApiProvider;

  public AppModule_VideoClipDownloaderFactory(AppModule module, Provider<CameraApi> cameraApiProvider) {
    this.module = module;
    this.cameraApiProvider = cameraApiProvider;
  }

  @Override
  public VideoClipDownloader get() {
    return videoClipDownloader(module, cameraApiProvider.get());
  }

  public static AppModule_VideoClipDownloaderFactory create(AppModule module, Provider<CameraApi> cameraApiProvider) {
    return new AppModule_VideoClipDownloaderFactory(module, cameraApiProvider);
  }

  public static VideoClipDownloader videoClipDownloader(AppModule instance, CameraApi cameraApi) {
    // Null from the module method is turned into a NullPointerException, so a VideoClipDownloader
    // returned here is never null.
    return Preconditions.checkNotNullFromProvides(instance.videoClipDownloader(cameraApi));
  }
}
