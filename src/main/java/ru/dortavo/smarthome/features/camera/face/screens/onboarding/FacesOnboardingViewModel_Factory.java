/*
 * Supplies FacesOnboardingViewModel instances to Dagger in two phases. First the constructor
 * receives the motion-detection use case, the external screens, the faces repository and the
 * resources provider. Then the router and logs manager are written into the base view model
 * through BaseViewModel_MembersInjector. The create method only wraps the six providers, and
 * nothing is resolved until get is called.
 */
package ru.dortavo.smarthome.features.camera.face.screens.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableMotionDetectionUseCase;
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository;

public final class FacesOnboardingViewModel_Factory implements Factory<FacesOnboardingViewModel> {
  /**
   * Providers are held instead of values, so every get call resolves its dependencies at that
   * moment.
   */
  private final Provider<CameraEnableMotionDetectionUseCase> cameraEnableMotionDetectionUseCaseProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<FacesRepository> facesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public FacesOnboardingViewModel_Factory(
      Provider<CameraEnableMotionDetectionUseCase> cameraEnableMotionDetectionUseCaseProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<FacesRepository> facesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.cameraEnableMotionDetectionUseCaseProvider = cameraEnableMotionDetectionUseCaseProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.facesRepositoryProvider = facesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public FacesOnboardingViewModel get() {
    // Only four of the six providers feed the constructor. The router and logs manager are not
    // constructor parameters, so code in the view model constructor cannot use the values this
    // factory sets later.
    FacesOnboardingViewModel instance = newInstance(cameraEnableMotionDetectionUseCaseProvider.get(), externalScreensProvider.get(), facesRepositoryProvider.get(), resourcesProvider.get());
    // The router is injected before the logs manager, and both are set before the instance is
    // returned, so callers of get receive a view model with both base members set.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static FacesOnboardingViewModel_Factory create(
      Provider<CameraEnableMotionDetectionUseCase> cameraEnableMotionDetectionUseCaseProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<FacesRepository> facesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new FacesOnboardingViewModel_Factory(cameraEnableMotionDetectionUseCaseProvider, externalScreensProvider, facesRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model without touching any provider or injecting base members. A caller using
   * this directly must still set the router and logs manager, for example through
   * FacesOnboardingViewModel_MembersInjector.
   */
  public static FacesOnboardingViewModel newInstance(
      CameraEnableMotionDetectionUseCase cameraEnableMotionDetectionUseCase,
      CameraDependencies.ExternalScreens externalScreens, FacesRepository facesRepository,
      ResourcesProvider resourcesProvider) {
    return new FacesOnboardingViewModel(cameraEnableMotionDetectionUseCase, externalScreens, facesRepository, resourcesProvider);
  }
}
