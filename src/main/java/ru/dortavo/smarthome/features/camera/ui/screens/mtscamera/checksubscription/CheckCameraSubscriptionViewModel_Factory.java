/*
 * Supplies CheckCameraSubscriptionViewModel in two steps. First the devices repository,
 * location-sync use case, subscription-check use case, external screens, feature toggle and
 * resources provider go to the constructor. Then Router and LogsManager are set through the base
 * view model's members injector. The factory holds only providers and no view model, and get()
 * asks every provider again on each call. create is a static route to the constructor. newInstance
 * does the constructor step alone, so Router and LogsManager are left to be injected separately,
 * for example by CheckCameraSubscriptionViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;

public final class CheckCameraSubscriptionViewModel_Factory implements Factory<CheckCameraSubscriptionViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<SyncCurrentLocationUseCase> syncCurrentLocationUseCaseProvider;

  private final Provider<CheckCameraSubscriptionUseCase> checkCameraSubscriptionUseCaseProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * This provider and logsManagerProvider feed only the injection step in get(). They are not
   * constructor arguments, so newInstance has no parameters for them.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CheckCameraSubscriptionViewModel_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<SyncCurrentLocationUseCase> syncCurrentLocationUseCaseProvider,
      Provider<CheckCameraSubscriptionUseCase> checkCameraSubscriptionUseCaseProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.syncCurrentLocationUseCaseProvider = syncCurrentLocationUseCaseProvider;
    this.checkCameraSubscriptionUseCaseProvider = checkCameraSubscriptionUseCaseProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CheckCameraSubscriptionViewModel get() {
    // The six providers are called left to right in argument order before the constructor runs.
    // While it runs, Router and LogsManager from the base view model are not yet set, so
    // constructor code cannot rely on them.
    CheckCameraSubscriptionViewModel instance = newInstance(devicesRepositoryProvider.get(), syncCurrentLocationUseCaseProvider.get(), checkCameraSubscriptionUseCaseProvider.get(), externalScreensProvider.get(), featureToggleProvider.get(), resourcesProvider.get());
    // Setting these fields needs an existing instance, so this step comes after newInstance.
    // Router is set before LogsManager, which matches the order in the members injector.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CheckCameraSubscriptionViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<SyncCurrentLocationUseCase> syncCurrentLocationUseCaseProvider,
      Provider<CheckCameraSubscriptionUseCase> checkCameraSubscriptionUseCaseProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CheckCameraSubscriptionViewModel_Factory(devicesRepositoryProvider, syncCurrentLocationUseCaseProvider, checkCameraSubscriptionUseCaseProvider, externalScreensProvider, featureToggleProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns a view model whose base Router and LogsManager are still unset. Callers that use this
   * directly must run the injection step themselves before relying on navigation or logging.
   */
  public static CheckCameraSubscriptionViewModel newInstance(
      DevicesRepository devicesRepository,
      SyncCurrentLocationUseCase syncCurrentLocationUseCase,
      CheckCameraSubscriptionUseCase checkCameraSubscriptionUseCase,
      CameraDependencies.ExternalScreens externalScreens, FeatureToggle featureToggle,
      ResourcesProvider resourcesProvider) {
    return new CheckCameraSubscriptionViewModel(devicesRepository, syncCurrentLocationUseCase, checkCameraSubscriptionUseCase, externalScreens, featureToggle, resourcesProvider);
  }
}
