/*
 * Builds a CameraSettingsAudioContentHolder from six providers. Five values go to the constructor:
 * cameras repository, devices repository, sound detection use case, router and resources provider.
 * The logs manager is set afterwards through BaseContentHolder_MembersInjector. Unlike the view
 * model factories here, the router is a constructor argument, not an injected member.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSoundDetectionUseCase;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraSettingsAudioContentHolder_Factory implements Factory<CameraSettingsAudioContentHolder> {
  private final Provider<CamerasRepository> cameraRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CameraSoundDetectionUseCase> cameraSoundDetectionUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LogsManager> logsManagerProvider;

  // Parameter order here, in create() and in newInstance() must stay in step with each other. The
  // logs manager provider comes last and is never handed to the holder's constructor.
  public CameraSettingsAudioContentHolder_Factory(
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraSoundDetectionUseCase> cameraSoundDetectionUseCaseProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.cameraSoundDetectionUseCaseProvider = cameraSoundDetectionUseCaseProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsAudioContentHolder get() {
    // Providers are read in constructor parameter order, each one once per get() call. Whether two
    // holders share a repository or use case therefore depends on how those providers are bound.
    CameraSettingsAudioContentHolder instance = newInstance(cameraRepositoryProvider.get(), devicesRepositoryProvider.get(), cameraSoundDetectionUseCaseProvider.get(), routerProvider.get(), resourcesProvider.get());
    // Only the logs manager is member-injected. It is written after the constructor returns, so
    // the constructor cannot use it.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  // Static form of the constructor that takes the same six providers in the same order.
  public static CameraSettingsAudioContentHolder_Factory create(
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraSoundDetectionUseCase> cameraSoundDetectionUseCaseProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsAudioContentHolder_Factory(cameraRepositoryProvider, devicesRepositoryProvider, cameraSoundDetectionUseCaseProvider, routerProvider, resourcesProvider, logsManagerProvider);
  }

  // Takes plain objects, not providers, and skips the logs manager. An instance made here lacks it
  // until BaseContentHolder_MembersInjector.injectLogsManager or
  // CameraSettingsAudioContentHolder_MembersInjector is applied.
  public static CameraSettingsAudioContentHolder newInstance(
      CamerasRepository cameraRepository, DevicesRepository devicesRepository,
      CameraSoundDetectionUseCase cameraSoundDetectionUseCase, Router router,
      ResourcesProvider resourcesProvider) {
    return new CameraSettingsAudioContentHolder(cameraRepository, devicesRepository, cameraSoundDetectionUseCase, router, resourcesProvider);
  }
}
