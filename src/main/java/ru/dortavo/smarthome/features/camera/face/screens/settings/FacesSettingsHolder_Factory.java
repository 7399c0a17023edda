/*
 * Supplies FacesSettingsHolder instances to Dagger. Six providers feed the constructor, and then
 * the logs manager is injected through BaseContentHolder_MembersInjector, the content-holder base
 * rather than the view-model base. FacesSettingsViewModel_Factory takes a Provider of this holder
 * type as its only constructor input, so the repository, use cases and snackbar emitter reach the
 * settings view model through the holder.
 */
package ru.dortavo.smarthome.features.camera.face.screens.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableFaceRecognitionUseCase;
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository;
import ru.dortavo.smarthome.features.camera.face.domain.IsMotionDetectionEnabledUseCase;

public final class FacesSettingsHolder_Factory implements Factory<FacesSettingsHolder> {
  private final Provider<FacesRepository> facesRepositoryProvider;

  private final Provider<IsMotionDetectionEnabledUseCase> isMotionDetectionEnabledUseCaseProvider;

  private final Provider<CameraEnableFaceRecognitionUseCase> cameraEnableFaceRecognitionUseCaseProvider;

  /**
   * Unlike the view model factories, here the router is a constructor argument of the holder, not
   * a member set after construction.
   */
  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<SnackbarEventsEmitter> snackbarEmitterProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public FacesSettingsHolder_Factory(Provider<FacesRepository> facesRepositoryProvider,
      Provider<IsMotionDetectionEnabledUseCase> isMotionDetectionEnabledUseCaseProvider,
      Provider<CameraEnableFaceRecognitionUseCase> cameraEnableFaceRecognitionUseCaseProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<SnackbarEventsEmitter> snackbarEmitterProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.facesRepositoryProvider = facesRepositoryProvider;
    this.isMotionDetectionEnabledUseCaseProvider = isMotionDetectionEnabledUseCaseProvider;
    this.cameraEnableFaceRecognitionUseCaseProvider = cameraEnableFaceRecognitionUseCaseProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.snackbarEmitterProvider = snackbarEmitterProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public FacesSettingsHolder get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order:
    // repository, motion-detection check, face-recognition use case, router, resources, snackbar
    // emitter. A provider that throws stops the build before any later provider is asked.
    FacesSettingsHolder instance = newInstance(facesRepositoryProvider.get(), isMotionDetectionEnabledUseCaseProvider.get(), cameraEnableFaceRecognitionUseCaseProvider.get(), routerProvider.get(), resourcesProvider.get(), snackbarEmitterProvider.get());
    // The logs manager is the only member injected after construction, so holder constructor code
    // cannot rely on it. It is set before get returns.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the seven providers. No dependency is resolved here, so a failing binding shows up
   * on the first get and not at creation.
   */
  public static FacesSettingsHolder_Factory create(
      Provider<FacesRepository> facesRepositoryProvider,
      Provider<IsMotionDetectionEnabledUseCase> isMotionDetectionEnabledUseCaseProvider,
      Provider<CameraEnableFaceRecognitionUseCase> cameraEnableFaceRecognitionUseCaseProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<SnackbarEventsEmitter> snackbarEmitterProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new FacesSettingsHolder_Factory(facesRepositoryProvider, isMotionDetectionEnabledUseCaseProvider, cameraEnableFaceRecognitionUseCaseProvider, routerProvider, resourcesProvider, snackbarEmitterProvider, logsManagerProvider);
  }

  /**
   * Direct construction path with no member injection. The logs manager must be set afterwards,
   * for example by FacesSettingsHolder_MembersInjector.
   */
  public static FacesSettingsHolder newInstance(FacesRepository facesRepository,
      IsMotionDetectionEnabledUseCase isMotionDetectionEnabledUseCase,
      CameraEnableFaceRecognitionUseCase cameraEnableFaceRecognitionUseCase, Router router,
      ResourcesProvider resourcesProvider, SnackbarEventsEmitter snackbarEmitter) {
    return new FacesSettingsHolder(facesRepository, isMotionDetectionEnabledUseCase, cameraEnableFaceRecognitionUseCase, router, resourcesProvider, snackbarEmitter);
  }
}
