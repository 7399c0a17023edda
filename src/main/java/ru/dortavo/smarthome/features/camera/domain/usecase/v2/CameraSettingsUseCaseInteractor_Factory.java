/*
 * Builds CameraSettingsUseCaseInteractor objects for Dagger from four camera use cases: removal,
 * sound recording, picture flip and offline notification. The factory keeps only Providers, so no
 * use case is resolved until get() runs. get() then pulls one value from each provider and hands
 * them to newInstance, which calls the interactor's constructor. create() is the static way to
 * build the factory, and newInstance() lets a caller that already holds the four use cases skip
 * the providers.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase.v2;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.usecase.CameraFlipPictureUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraRecordSoundUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.NotificationOnCameraOfflineUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.RemoveCameraUseCase;

public final class CameraSettingsUseCaseInteractor_Factory implements Factory<CameraSettingsUseCaseInteractor> {
  /**
   * Each field is a Provider rather than a value, so lookups are deferred and repeated on every
   * get() call.
   */
  private final Provider<RemoveCameraUseCase> removeCameraProvider;

  private final Provider<CameraRecordSoundUseCase> recordSoundProvider;

  private final Provider<CameraFlipPictureUseCase> flipPictureProvider;

  private final Provider<NotificationOnCameraOfflineUseCase> notifyOnCameraOfflineProvider;

  public CameraSettingsUseCaseInteractor_Factory(Provider<RemoveCameraUseCase> removeCameraProvider,
      Provider<CameraRecordSoundUseCase> recordSoundProvider,
      Provider<CameraFlipPictureUseCase> flipPictureProvider,
      Provider<NotificationOnCameraOfflineUseCase> notifyOnCameraOfflineProvider) {
    this.removeCameraProvider = removeCameraProvider;
    this.recordSoundProvider = recordSoundProvider;
    this.flipPictureProvider = flipPictureProvider;
    this.notifyOnCameraOfflineProvider = notifyOnCameraOfflineProvider;
  }

  @Override
  public CameraSettingsUseCaseInteractor get() {
    // Providers are queried left to right in constructor-parameter order. Every call yields a new
    // interactor; whether the use cases inside are shared depends on how each provider is scoped.
    return newInstance(removeCameraProvider.get(), recordSoundProvider.get(), flipPictureProvider.get(), notifyOnCameraOfflineProvider.get());
  }

  public static CameraSettingsUseCaseInteractor_Factory create(
      Provider<RemoveCameraUseCase> removeCameraProvider,
      Provider<CameraRecordSoundUseCase> recordSoundProvider,
      Provider<CameraFlipPictureUseCase> flipPictureProvider,
      Provider<NotificationOnCameraOfflineUseCase> notifyOnCameraOfflineProvider) {
    return new CameraSettingsUseCaseInteractor_Factory(removeCameraProvider, recordSoundProvider, flipPictureProvider, notifyOnCameraOfflineProvider);
  }

  public static CameraSettingsUseCaseInteractor newInstance(RemoveCameraUseCase removeCameraUseCase,
      CameraRecordSoundUseCase recordSoundUseCase, CameraFlipPictureUseCase flipPictureUseCase,
      NotificationOnCameraOfflineUseCase notifyOnCameraOfflineUseCase) {
    // Argument order must match the interactor constructor's parameter order.
    return new CameraSettingsUseCaseInteractor(removeCameraUseCase, recordSoundUseCase, flipPictureUseCase, notifyOnCameraOfflineUseCase);
  }
}
