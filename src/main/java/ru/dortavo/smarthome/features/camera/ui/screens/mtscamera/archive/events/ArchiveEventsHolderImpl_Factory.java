package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.CameraTracker;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.SelectedDayHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.TimelineHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder;

/**
 * Builds ArchiveEventsHolderImpl from twelve constructor dependencies. It then sets the logs
 * manager, a field reached through BaseContentHolder, on the new instance.
 */
public final class ArchiveEventsHolderImpl_Factory implements Factory<ArchiveEventsHolderImpl> {
  private final Provider<ArchiveRepository> archiveRepositoryProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<ArchiveEventsMapper> mapperProvider;

  private final Provider<ArchiveEventsMultiSelector> multiSelectorProvider;

  private final Provider<SelectedEventHolder> singleSelectorProvider;

  private final Provider<FacesHolder> facesHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CameraTracker> cameraTrackerProvider;

  private final Provider<SelectedDayHolder> dayHolderProvider;

  private final Provider<TimelineHolder> timelineHolderProvider;

  private final Provider<FeaturesPreferencesStore> preferencesStoreProvider;

  /**
   * Kept here but never passed to newInstance. It is used only after construction.
   */
  private final Provider<LogsManager> logsManagerProvider;

  public ArchiveEventsHolderImpl_Factory(Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<ArchiveEventsMapper> mapperProvider,
      Provider<ArchiveEventsMultiSelector> multiSelectorProvider,
      Provider<SelectedEventHolder> singleSelectorProvider,
      Provider<FacesHolder> facesHolderProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraTracker> cameraTrackerProvider,
      Provider<SelectedDayHolder> dayHolderProvider,
      Provider<TimelineHolder> timelineHolderProvider,
      Provider<FeaturesPreferencesStore> preferencesStoreProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.archiveRepositoryProvider = archiveRepositoryProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.multiSelectorProvider = multiSelectorProvider;
    this.singleSelectorProvider = singleSelectorProvider;
    this.facesHolderProvider = facesHolderProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.cameraTrackerProvider = cameraTrackerProvider;
    this.dayHolderProvider = dayHolderProvider;
    this.timelineHolderProvider = timelineHolderProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ArchiveEventsHolderImpl get() {
    // A new holder is built on every call, and every provider is asked again. Arguments follow the
    // constructor order. All twelve types differ, so a swapped argument fails to compile rather
    // than miswiring silently.
    ArchiveEventsHolderImpl instance = newInstance(archiveRepositoryProvider.get(), camerasRepositoryProvider.get(), mapperProvider.get(), multiSelectorProvider.get(), singleSelectorProvider.get(), facesHolderProvider.get(), routerProvider.get(), resourcesProvider.get(), cameraTrackerProvider.get(), dayHolderProvider.get(), timelineHolderProvider.get(), preferencesStoreProvider.get());
    // The logs manager is set only after the constructor returns, so it is still unset while the
    // constructor runs. It has to be injected here, before the instance is handed out.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same thirteen providers as the constructor, in the same order, with the logs manager
   * last.
   */
  public static ArchiveEventsHolderImpl_Factory create(
      Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<ArchiveEventsMapper> mapperProvider,
      Provider<ArchiveEventsMultiSelector> multiSelectorProvider,
      Provider<SelectedEventHolder> singleSelectorProvider,
      Provider<FacesHolder> facesHolderProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraTracker> cameraTrackerProvider,
      Provider<SelectedDayHolder> dayHolderProvider,
      Provider<TimelineHolder> timelineHolderProvider,
      Provider<FeaturesPreferencesStore> preferencesStoreProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ArchiveEventsHolderImpl_Factory(archiveRepositoryProvider, camerasRepositoryProvider, mapperProvider, multiSelectorProvider, singleSelectorProvider, facesHolderProvider, routerProvider, resourcesProvider, cameraTrackerProvider, dayHolderProvider, timelineHolderProvider, preferencesStoreProvider, logsManagerProvider);
  }

  /**
   * The field named resourcesProvider is a Provider<ResourcesProvider>, but here the same name is
   * the ResourcesProvider itself. Creating through newInstance alone skips the logs manager, which
   * the caller must then inject.
   */
  public static ArchiveEventsHolderImpl newInstance(ArchiveRepository archiveRepository,
      CamerasRepository camerasRepository, ArchiveEventsMapper mapper,
      ArchiveEventsMultiSelector multiSelector, SelectedEventHolder singleSelector,
      FacesHolder facesHolder, Router router, ResourcesProvider resourcesProvider,
      CameraTracker cameraTracker, SelectedDayHolder dayHolder, TimelineHolder timelineHolder,
      FeaturesPreferencesStore preferencesStore) {
    return new ArchiveEventsHolderImpl(archiveRepository, camerasRepository, mapper, multiSelector, singleSelector, facesHolder, router, resourcesProvider, cameraTracker, dayHolder, timelineHolder, preferencesStore);
  }
}
