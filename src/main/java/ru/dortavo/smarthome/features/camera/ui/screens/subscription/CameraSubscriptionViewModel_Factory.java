/*
 * Builds CameraSubscriptionViewModel objects for Dagger from seven providers. Five dependencies go
 * into the view model's constructor through newInstance. The router and logs manager are not
 * constructor arguments; they are set afterwards through BaseViewModel_MembersInjector. The
 * factory holds only providers, not resolved objects, so every dependency is looked up again each
 * time get() runs. create and the public constructor are interchangeable ways to wire the
 * providers in.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.domain.live.GetCameraRoomNameUseCase;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase;

public final class CameraSubscriptionViewModel_Factory implements Factory<CameraSubscriptionViewModel> {
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<GetCameraRoomNameUseCase> getCameraRoomNameUseCaseProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<FindPaidCameraTariffUseCase> findPaidCameraTariffUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers and resolves nothing here, so a provider that cannot yet supply its
   * value fails later inside get(), not while the factory is being built.
   */
  public CameraSubscriptionViewModel_Factory(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<GetCameraRoomNameUseCase> getCameraRoomNameUseCaseProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<FindPaidCameraTariffUseCase> findPaidCameraTariffUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.getCameraRoomNameUseCaseProvider = getCameraRoomNameUseCaseProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.findPaidCameraTariffUseCaseProvider = findPaidCameraTariffUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Each call constructs a new view model through newInstance, so this method never hands out the
   * same instance twice.
   */
  @Override
  public CameraSubscriptionViewModel get() {
    CameraSubscriptionViewModel instance = newInstance(externalScreensProvider.get(), getCameraRoomNameUseCaseProvider.get(), enablementPlatformRepositoryProvider.get(), findPaidCameraTariffUseCaseProvider.get(), resourcesProvider.get());
    // Router and logs manager are assigned only after the constructor has returned, so code
    // running in the view model's constructor or initializers cannot see them yet. Both base
    // members are set, router first, before the instance is returned.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the public constructor with the same seven providers in the same order.
   */
  public static CameraSubscriptionViewModel_Factory create(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<GetCameraRoomNameUseCase> getCameraRoomNameUseCaseProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<FindPaidCameraTariffUseCase> findPaidCameraTariffUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSubscriptionViewModel_Factory(externalScreensProvider, getCameraRoomNameUseCaseProvider, enablementPlatformRepositoryProvider, findPaidCameraTariffUseCaseProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from already resolved values and injects nothing else, so a caller using
   * it directly must set the router and logs manager itself, as get() does.
   */
  public static CameraSubscriptionViewModel newInstance(CameraDependencies.ExternalScreens externalScreens,
      GetCameraRoomNameUseCase getCameraRoomNameUseCase,
      EnablementPlatformRepository enablementPlatformRepository,
      FindPaidCameraTariffUseCase findPaidCameraTariffUseCase, ResourcesProvider resourcesProvider) {
    return new CameraSubscriptionViewModel(externalScreens, getCameraRoomNameUseCase, enablementPlatformRepository, findPaidCameraTariffUseCase, resourcesProvider);
  }
}
