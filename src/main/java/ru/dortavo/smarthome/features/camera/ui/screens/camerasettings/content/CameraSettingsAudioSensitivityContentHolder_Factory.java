/*
 * Builds a CameraSettingsAudioSensitivityContentHolder from five providers. Router, cameras
 * repository, audio sensitivity use case and resources provider go to the constructor. The logs
 * manager is injected afterwards through BaseContentHolder_MembersInjector. Here the router is the
 * first constructor argument, while in the audio content holder it comes fourth.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraAudioSensitivityUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraSettingsAudioSensitivityContentHolder_Factory implements Factory<CameraSettingsAudioSensitivityContentHolder> {
  private final Provider<Router> routerProvider;

  private final Provider<CamerasRepository> cameraRepositoryProvider;

  private final Provider<CameraAudioSensitivityUseCase> cameraAudioSensitivityUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LogsManager> logsManagerProvider;

  // Keeps the providers in the holder's constructor order with the logs manager appended last.
  // create() uses the same order, so a swap in one must be mirrored in the other.
  public CameraSettingsAudioSensitivityContentHolder_Factory(Provider<Router> routerProvider,
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<CameraAudioSensitivityUseCase> cameraAudioSensitivityUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.cameraAudioSensitivityUseCaseProvider = cameraAudioSensitivityUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsAudioSensitivityContentHolder get() {
    // Each provider is read once per get() call, in constructor order. Router is asked first, then
    // repository, use case and resources.
    CameraSettingsAudioSensitivityContentHolder instance = newInstance(routerProvider.get(), cameraRepositoryProvider.get(), cameraAudioSensitivityUseCaseProvider.get(), resourcesProvider.get());
    // The logs manager is a base content holder member, so it is set only after construction and
    // is not available inside the constructor.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsAudioSensitivityContentHolder_Factory create(
      Provider<Router> routerProvider, Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<CameraAudioSensitivityUseCase> cameraAudioSensitivityUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsAudioSensitivityContentHolder_Factory(routerProvider, cameraRepositoryProvider, cameraAudioSensitivityUseCaseProvider, resourcesProvider, logsManagerProvider);
  }

  // Builds the holder from plain objects without a logs manager. Until
  // BaseContentHolder_MembersInjector.injectLogsManager or the matching members injector runs,
  // that field stays unset.
  public static CameraSettingsAudioSensitivityContentHolder newInstance(Router router,
      CamerasRepository cameraRepository,
      CameraAudioSensitivityUseCase cameraAudioSensitivityUseCase,
      ResourcesProvider resourcesProvider) {
    return new CameraSettingsAudioSensitivityContentHolder(router, cameraRepository, cameraAudioSensitivityUseCase, resourcesProvider);
  }
}
