/*
 * Assembles CamerasHolderImpl from seven dependencies under Dagger's Factory contract. Providers
 * are captured at construction through the constructor or create, and nothing is resolved until
 * get, which pulls one value from each provider and routes them through newInstance to the
 * holder's constructor. newInstance can also be called directly with ready objects, skipping the
 * providers. The parameter order is the same in the constructor, create and newInstance, and it
 * matches the argument order of the holder's constructor call.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager;
import ru.dortavo.smarthome.features.camera.domain.usecase.SyncCameras;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.TrackCamerasWidgetUseCase;

public final class CamerasHolderImpl_Factory implements Factory<CamerasHolderImpl> {
  private final Provider<SyncCameras> syncCamerasProvider;

  private final Provider<TrackCamerasWidgetUseCase> trackCamerasWidgetUseCaseProvider;

  private final Provider<Router> routerProvider;

  /**
   * This holds a Provider of ResourcesProvider, so its get yields the ResourcesProvider object
   * itself rather than yet another provider.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<CameraPreviewLoader> cameraPreviewLoaderProvider;

  private final Provider<CameraScreenManager> cameraScreenManagerProvider;

  public CamerasHolderImpl_Factory(Provider<SyncCameras> syncCamerasProvider,
      Provider<TrackCamerasWidgetUseCase> trackCamerasWidgetUseCaseProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<CameraPreviewLoader> cameraPreviewLoaderProvider,
      Provider<CameraScreenManager> cameraScreenManagerProvider) {
    this.syncCamerasProvider = syncCamerasProvider;
    this.trackCamerasWidgetUseCaseProvider = trackCamerasWidgetUseCaseProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.cameraPreviewLoaderProvider = cameraPreviewLoaderProvider;
    this.cameraScreenManagerProvider = cameraScreenManagerProvider;
  }

  @Override
  public CamerasHolderImpl get() {
    // Each call resolves all seven providers in argument order, the sync use case first and the
    // screen manager last, then builds a new holder from those values; a provider that throws
    // stops construction before any holder exists.
    return newInstance(syncCamerasProvider.get(), trackCamerasWidgetUseCaseProvider.get(), routerProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get(), cameraPreviewLoaderProvider.get(), cameraScreenManagerProvider.get());
  }

  public static CamerasHolderImpl_Factory create(Provider<SyncCameras> syncCamerasProvider,
      Provider<TrackCamerasWidgetUseCase> trackCamerasWidgetUseCaseProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<CameraPreviewLoader> cameraPreviewLoaderProvider,
      Provider<CameraScreenManager> cameraScreenManagerProvider) {
    return new CamerasHolderImpl_Factory(syncCamerasProvider, trackCamerasWidgetUseCaseProvider, routerProvider, resourcesProvider, analyticsEventTrackerProvider, cameraPreviewLoaderProvider, cameraScreenManagerProvider);
  }

  /**
   * Passes its arguments straight to the constructor with no checks of its own, so how a null
   * argument behaves depends on CamerasHolderImpl alone.
   */
  public static CamerasHolderImpl newInstance(SyncCameras syncCameras,
      TrackCamerasWidgetUseCase trackCamerasWidgetUseCase, Router router,
      ResourcesProvider resourcesProvider, AnalyticsEventTracker analyticsEventTracker,
      CameraPreviewLoader cameraPreviewLoader, CameraScreenManager cameraScreenManager) {
    return new CamerasHolderImpl(syncCameras, trackCamerasWidgetUseCase, router, resourcesProvider, analyticsEventTracker, cameraPreviewLoader, cameraScreenManager);
  }
}
