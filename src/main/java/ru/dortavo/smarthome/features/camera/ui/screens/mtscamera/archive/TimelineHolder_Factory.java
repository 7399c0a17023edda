/*
 * Builds a TimelineHolder from five providers: the router, resources, archive repository, camera
 * tracker and selected-day holder. The create method wraps the providers, and get resolves all
 * five on each call and passes them to newInstance. The newInstance method calls the
 * TimelineHolder constructor with them in that fixed order.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository;

/**
 * Unlike ArchiveViewModel_Factory, this factory passes the router as a constructor argument and
 * performs no injection after construction.
 */
public final class TimelineHolder_Factory implements Factory<TimelineHolder> {
  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ArchiveRepository> archiveRepositoryProvider;

  private final Provider<CameraTracker> cameraTrackerProvider;

  /**
   * This is SelectedDayHolder, which differs from the SelectedDateHolder that ArchiveViewModel
   * receives.
   */
  private final Provider<SelectedDayHolder> selectedDayHolderProvider;

  public TimelineHolder_Factory(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<CameraTracker> cameraTrackerProvider,
      Provider<SelectedDayHolder> selectedDayHolderProvider) {
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.archiveRepositoryProvider = archiveRepositoryProvider;
    this.cameraTrackerProvider = cameraTrackerProvider;
    this.selectedDayHolderProvider = selectedDayHolderProvider;
  }

  /**
   * Providers are resolved left to right; if one throws, the later providers are not queried and
   * no holder is returned.
   */
  @Override
  public TimelineHolder get() {
    return newInstance(routerProvider.get(), resourcesProvider.get(), archiveRepositoryProvider.get(), cameraTrackerProvider.get(), selectedDayHolderProvider.get());
  }

  public static TimelineHolder_Factory create(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<CameraTracker> cameraTrackerProvider,
      Provider<SelectedDayHolder> selectedDayHolderProvider) {
    return new TimelineHolder_Factory(routerProvider, resourcesProvider, archiveRepositoryProvider, cameraTrackerProvider, selectedDayHolderProvider);
  }

  /**
   * Takes already built dependencies and calls the constructor directly.
   */
  public static TimelineHolder newInstance(Router router, ResourcesProvider resourcesProvider,
      ArchiveRepository archiveRepository, CameraTracker cameraTracker,
      SelectedDayHolder selectedDayHolder) {
    return new TimelineHolder(router, resourcesProvider, archiveRepository, cameraTracker, selectedDayHolder);
  }
}
