/*
 * On get, a CameraApi is taken from its provider and passed, together with the stored module, to
 * the static clipDownloadCompleteReceiver. That static method calls the module and rejects a null
 * result. Each get produces whatever the module returns for that call.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiver;

/**
 * Supplies ClipDownloadCompleteReceiver through AppModule.clipDownloadCompleteReceiver; scoping is left to the component.
 */
public final class AppModule_ClipDownloadCompleteReceiverFactory implements Factory<ClipDownloadCompleteReceiver> {
  private final AppModule module;

  private final Provider<CameraApi> cameraApiProvider;

  public AppModule_ClipDownloadCompleteReceiverFactory(AppModule module, Provider<CameraApi> cameraApiProvider) {
    this.module = module;
    this.cameraApiProvider = cameraApiProvider;
  }

  @Override
  public ClipDownloadCompleteReceiver get() {
    // The CameraApi provider is asked on each get, not at construction, so it is only used when a
    // receiver is requested.
    return clipDownloadCompleteReceiver(module, cameraApiProvider.get());
  }

  public static AppModule_ClipDownloadCompleteReceiverFactory create(AppModule module, Provider<CameraApi> cameraApiProvider) {
    return new AppModule_ClipDownloadCompleteReceiverFactory(module, cameraApiProvider);
  }

  public static ClipDownloadCompleteReceiver clipDownloadCompleteReceiver(AppModule instance, CameraApi cameraApi) {
    // Throws NullPointerException when the module returns null. It can be called directly with a
    // CameraApi the caller already has.
    return Preconditions.checkNotNullFromProvides(instance.clipDownloadCompleteReceiver(cameraApi));
  }
}
