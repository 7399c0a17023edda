/*
 * Builds CameraSettingsMotionSensitivityContentHolderLegacy instances for Dagger. get() resolves
 * four constructor dependencies in order, calls newInstance, and then assigns LogsManager through
 * BaseContentHolder_MembersInjector, so the logger is unavailable during construction.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.usecase.MotionSensitivityUseCase;

public final class CameraSettingsMotionSensitivityContentHolderLegacy_Factory implements Factory<CameraSettingsMotionSensitivityContentHolderLegacy> {
  private final Provider<Router> routerProvider;

  private final Provider<CamerasRepository> cameraRepositoryProvider;

  /**
   * The field name carries a "set" prefix, but it holds a Provider of MotionSensitivityUseCase,
   * and that use case is what reaches the constructor.
   */
  private final Provider<MotionSensitivityUseCase> setMotionSensitivityUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMotionSensitivityContentHolderLegacy_Factory(Provider<Router> routerProvider,
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<MotionSensitivityUseCase> setMotionSensitivityUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.setMotionSensitivityUseCaseProvider = setMotionSensitivityUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsMotionSensitivityContentHolderLegacy get() {
    // Resolves router, camera repository, use case and resources provider in that order, which is
    // the order of the constructor's parameters.
    CameraSettingsMotionSensitivityContentHolderLegacy instance = newInstance(routerProvider.get(), cameraRepositoryProvider.get(), setMotionSensitivityUseCaseProvider.get(), resourcesProvider.get());
    // Must follow newInstance, because the logger is a base-class member and not a constructor
    // argument.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsMotionSensitivityContentHolderLegacy_Factory create(
      Provider<Router> routerProvider, Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<MotionSensitivityUseCase> setMotionSensitivityUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMotionSensitivityContentHolderLegacy_Factory(routerProvider, cameraRepositoryProvider, setMotionSensitivityUseCaseProvider, resourcesProvider, logsManagerProvider);
  }

  /**
   * Creates the holder without a logger. Callers bypassing get() have to inject LogsManager
   * themselves.
   */
  public static CameraSettingsMotionSensitivityContentHolderLegacy newInstance(Router router,
      CamerasRepository cameraRepository,
      MotionSensitivityUseCase setMotionSensitivityUseCase, ResourcesProvider resourcesProvider) {
    return new CameraSettingsMotionSensitivityContentHolderLegacy(router, cameraRepository, setMotionSensitivityUseCase, resourcesProvider);
  }
}
