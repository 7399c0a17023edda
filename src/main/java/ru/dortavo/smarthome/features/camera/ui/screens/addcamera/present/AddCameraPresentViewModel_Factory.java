/*
 * Creates AddCameraPresentViewModel from three constructor dependencies, then sets the router and
 * logs manager on the base view model's fields. The providers are stored when the factory is built
 * and queried on every get(). Each call therefore builds a new view model and draws every
 * dependency anew from its provider. newInstance covers only the constructor part, and create
 * mirrors the public constructor.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase;

public final class AddCameraPresentViewModel_Factory implements Factory<AddCameraPresentViewModel> {
  /**
   * Supplies the face-recognition availability use case, which the constructor receives as
   * isFaceRecognitionAvailable.
   */
  private final Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraPresentViewModel_Factory(
      Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.isFaceRecognitionAvailableProvider = isFaceRecognitionAvailableProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AddCameraPresentViewModel get() {
    // Only the first three of the five providers feed the constructor. The router and logs-manager
    // providers are used right afterwards.
    AddCameraPresentViewModel instance = newInstance(isFaceRecognitionAvailableProvider.get(), onboardingRepositoryProvider.get(), resourcesProvider.get());
    // Because these setters run after the constructor returns, router and logsManager are still
    // unset while the constructor and field initializers execute.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AddCameraPresentViewModel_Factory create(
      Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AddCameraPresentViewModel_Factory(isFaceRecognitionAvailableProvider, onboardingRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Objects built here lack the router and logs manager. AddCameraPresentViewModel_MembersInjector
   * can fill those fields in later.
   */
  public static AddCameraPresentViewModel newInstance(
      IsFaceRecognitionAvailableUseCase isFaceRecognitionAvailable,
      OnboardingRepository onboardingRepository, ResourcesProvider resourcesProvider) {
    return new AddCameraPresentViewModel(isFaceRecognitionAvailable, onboardingRepository, resourcesProvider);
  }
}
