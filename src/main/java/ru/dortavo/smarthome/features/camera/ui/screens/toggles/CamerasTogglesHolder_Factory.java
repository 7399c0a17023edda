/*
 * Constructs CamerasTogglesHolder objects from eight providers, all passed straight to the
 * holder's constructor, with no fields injected afterwards. get() resolves each provider and
 * forwards the values to newInstance, which is the only place here that calls the constructor.
 * Because every call builds a new holder, one holder can be shared between the toggles view model
 * and the popup handler only if the provider handed to them caches the result.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.usecase.ToggleMtsAiEventDetectionUseCase;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CameraPreviewLoader;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CamerasTogglesHolder_Factory implements Factory<CamerasTogglesHolder> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * Each get() asks this provider for a scope, so whether two holders share one scope depends
   * entirely on how this provider is bound.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CameraPreviewLoader> cameraPreviewLoaderProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ToggleMtsAiEventDetectionUseCase> toggleMtsAiEventDetectionUseCaseProvider;

  public CamerasTogglesHolder_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider,
      Provider<CameraPreviewLoader> cameraPreviewLoaderProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ToggleMtsAiEventDetectionUseCase> toggleMtsAiEventDetectionUseCaseProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.cameraPreviewLoaderProvider = cameraPreviewLoaderProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.toggleMtsAiEventDetectionUseCaseProvider = toggleMtsAiEventDetectionUseCaseProvider;
  }

  /**
   * Resolves all eight providers in constructor order on every call; if any provider throws, no
   * holder is built.
   */
  @Override
  public CamerasTogglesHolder get() {
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get(), scopeProvider.get(), resourcesProvider.get(), routerProvider.get(), cameraPreviewLoaderProvider.get(), featureToggleProvider.get(), toggleMtsAiEventDetectionUseCaseProvider.get());
  }

  /**
   * Same as the public constructor with the same argument order. Every provider here has a
   * distinct type argument, so swapping two of them fails to compile instead of silently miswiring
   * the holder.
   */
  public static CamerasTogglesHolder_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider,
      Provider<CameraPreviewLoader> cameraPreviewLoaderProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ToggleMtsAiEventDetectionUseCase> toggleMtsAiEventDetectionUseCaseProvider) {
    return new CamerasTogglesHolder_Factory(camerasRepositoryProvider, devicesRepositoryProvider, scopeProvider, resourcesProvider, routerProvider, cameraPreviewLoaderProvider, featureToggleProvider, toggleMtsAiEventDetectionUseCaseProvider);
  }

  /**
   * Takes resolved values, so a holder can be built without any providers when the caller already
   * has the dependencies; nothing besides the constructor runs.
   */
  public static CamerasTogglesHolder newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository, CoroutineScope scope, ResourcesProvider resourcesProvider,
      Router router, CameraPreviewLoader cameraPreviewLoader, FeatureToggle featureToggle,
      ToggleMtsAiEventDetectionUseCase toggleMtsAiEventDetectionUseCase) {
    return new CamerasTogglesHolder(camerasRepository, devicesRepository, scope, resourcesProvider, router, cameraPreviewLoader, featureToggle, toggleMtsAiEventDetectionUseCase);
  }
}
