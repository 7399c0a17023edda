/*
 * Assembles a LiveScreenUseCaseInteractor for Dagger from six use case providers: video session,
 * battery camera wake-up, room name, storage permission, SOS screen and SOS status. The providers
 * are stored in final fields, and get resolves all six in that order and passes them through
 * newInstance to the constructor. VideoSessionUseCase, BatteryCameraWakeUpUseCase and
 * GetCameraRoomNameUseCase each have a factory in this package, and since a Dagger Factory is a
 * Provider, such a factory can fill the matching slot here.
 */
package ru.dortavo.smarthome.features.camera.domain.live;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common.GetStoragePermissionUseCase;
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase;
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase;

public final class LiveScreenUseCaseInteractor_Factory implements Factory<LiveScreenUseCaseInteractor> {
  private final Provider<VideoSessionUseCase> videoSessionProvider;

  private final Provider<BatteryCameraWakeUpUseCase> batteryCameraWakeUpProvider;

  private final Provider<GetCameraRoomNameUseCase> getRoomNameProvider;

  private final Provider<GetStoragePermissionUseCase> getStoragePermissionProvider;

  private final Provider<GetSosScreenUseCase> getSosScreenUseCaseProvider;

  private final Provider<SosStatusUseCase> sosStatusUseCaseProvider;

  public LiveScreenUseCaseInteractor_Factory(Provider<VideoSessionUseCase> videoSessionProvider,
      Provider<BatteryCameraWakeUpUseCase> batteryCameraWakeUpProvider,
      Provider<GetCameraRoomNameUseCase> getRoomNameProvider,
      Provider<GetStoragePermissionUseCase> getStoragePermissionProvider,
      Provider<GetSosScreenUseCase> getSosScreenUseCaseProvider,
      Provider<SosStatusUseCase> sosStatusUseCaseProvider) {
    this.videoSessionProvider = videoSessionProvider;
    this.batteryCameraWakeUpProvider = batteryCameraWakeUpProvider;
    this.getRoomNameProvider = getRoomNameProvider;
    this.getStoragePermissionProvider = getStoragePermissionProvider;
    this.getSosScreenUseCaseProvider = getSosScreenUseCaseProvider;
    this.sosStatusUseCaseProvider = sosStatusUseCaseProvider;
  }

  @Override
  public LiveScreenUseCaseInteractor get() {
    // Resolution happens left to right on each call, so the video session provider runs first and
    // the SOS status provider last; a failure in any of them stops the rest, and no interactor is
    // built.
    return newInstance(videoSessionProvider.get(), batteryCameraWakeUpProvider.get(), getRoomNameProvider.get(), getStoragePermissionProvider.get(), getSosScreenUseCaseProvider.get(), sosStatusUseCaseProvider.get());
  }

  public static LiveScreenUseCaseInteractor_Factory create(
      Provider<VideoSessionUseCase> videoSessionProvider,
      Provider<BatteryCameraWakeUpUseCase> batteryCameraWakeUpProvider,
      Provider<GetCameraRoomNameUseCase> getRoomNameProvider,
      Provider<GetStoragePermissionUseCase> getStoragePermissionProvider,
      Provider<GetSosScreenUseCase> getSosScreenUseCaseProvider,
      Provider<SosStatusUseCase> sosStatusUseCaseProvider) {
    return new LiveScreenUseCaseInteractor_Factory(videoSessionProvider, batteryCameraWakeUpProvider, getRoomNameProvider, getStoragePermissionProvider, getSosScreenUseCaseProvider, sosStatusUseCaseProvider);
  }

  /**
   * Despite its name, the fifth parameter is a resolved GetSosScreenUseCase, not a Provider; all
   * six arguments are finished objects.
   */
  public static LiveScreenUseCaseInteractor newInstance(VideoSessionUseCase videoSessionUseCase,
      BatteryCameraWakeUpUseCase batteryCameraWakeUpUseCase,
      GetCameraRoomNameUseCase getCameraRoomNameUseCase,
      GetStoragePermissionUseCase getStoragePermissionUseCase,
      GetSosScreenUseCase getSosScreenUseCaseProvider, SosStatusUseCase sosStatusUseCase) {
    // The six values go to the interactor's constructor in exactly the order the providers were
    // declared.
    return new LiveScreenUseCaseInteractor(videoSessionUseCase, batteryCameraWakeUpUseCase, getCameraRoomNameUseCase, getStoragePermissionUseCase, getSosScreenUseCaseProvider, sosStatusUseCase);
  }
}
