/*
 * Builds an ArchiveViewModel from twenty providers, but only eighteen of them feed the
 * constructor; the router and logs manager are set on the finished object afterwards through
 * BaseViewModel_MembersInjector. The static create method wraps the providers into a factory
 * without resolving any of them. The get method then resolves each provider, passes the eighteen
 * constructor dependencies to newInstance, and finishes with the two member injections. The
 * newInstance method is the bare constructor call that get delegates to, and it can be used with
 * already built objects.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixRepository;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsHolderImpl;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FacesHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ArchiveRecordHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixArchiveEventsHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.SelectedDateHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common.GetStoragePermissionUseCase;
import ru.dortavo.smarthome.features.camera.utils.TimeZoneLocationFormatter;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

/**
 * Holds providers rather than resolved objects, so every get call asks each provider again;
 * whether that yields a shared or a fresh dependency is decided by how each provider is bound, not
 * by this class.
 */
public final class ArchiveViewModel_Factory implements Factory<ArchiveViewModel> {
  /**
   * The first eighteen providers, from the archive repository down to the external screens, become
   * ArchiveViewModel constructor arguments in exactly this order through newInstance.
   */
  private final Provider<ArchiveRepository> archiveRepositoryProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ZentarixRepository> zentarixRepositoryProvider;

  private final Provider<ArchiveEventsHolderImpl> eventsHolderProvider;

  private final Provider<ZentarixArchiveEventsHolder> zentarixEventsHolderProvider;

  private final Provider<SelectedEventHolder> selectedHolderProvider;

  private final Provider<SelectedDateHolder> selectedDateHolderProvider;

  private final Provider<ArchiveRecordHolder> archiveRecordHolderProvider;

  private final Provider<FacesHolder> facesHolderProvider;

  private final Provider<TimeZoneLocationFormatter> timezoneFormatterProvider;

  /**
   * CameraTracker is also a constructor dependency of TimelineHolder, so whether the view model
   * and the timeline share one tracker depends on the binding behind this provider.
   */
  private final Provider<CameraTracker> cameraTrackerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<GetStoragePermissionUseCase> getStoragePermissionUseCaseProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<ToastEventsHolder> toastEventsHolderProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Router and logs manager are not constructor arguments: get resolves them only after the view
   * model exists and hands them over through BaseViewModel_MembersInjector.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers and queries none of them, so no dependency is built or checked until
   * get is called.
   */
  public ArchiveViewModel_Factory(Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ZentarixRepository> zentarixRepositoryProvider,
      Provider<ArchiveEventsHolderImpl> eventsHolderProvider,
      Provider<ZentarixArchiveEventsHolder> zentarixEventsHolderProvider,
      Provider<SelectedEventHolder> selectedHolderProvider,
      Provider<SelectedDateHolder> selectedDateHolderProvider,
      Provider<ArchiveRecordHolder> archiveRecordHolderProvider,
      Provider<FacesHolder> facesHolderProvider,
      Provider<TimeZoneLocationFormatter> timezoneFormatterProvider,
      Provider<CameraTracker> cameraTrackerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<GetStoragePermissionUseCase> getStoragePermissionUseCaseProvider,
      Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<ToastEventsHolder> toastEventsHolderProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.archiveRepositoryProvider = archiveRepositoryProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.zentarixRepositoryProvider = zentarixRepositoryProvider;
    this.eventsHolderProvider = eventsHolderProvider;
    this.zentarixEventsHolderProvider = zentarixEventsHolderProvider;
    this.selectedHolderProvider = selectedHolderProvider;
    this.selectedDateHolderProvider = selectedDateHolderProvider;
    this.archiveRecordHolderProvider = archiveRecordHolderProvider;
    this.facesHolderProvider = facesHolderProvider;
    this.timezoneFormatterProvider = timezoneFormatterProvider;
    this.cameraTrackerProvider = cameraTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.getStoragePermissionUseCaseProvider = getStoragePermissionUseCaseProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.toastEventsHolderProvider = toastEventsHolderProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Java evaluates the eighteen get calls left to right, so dependencies are resolved in
   * declaration order; if any provider throws, the exception propagates, later providers are not
   * queried and no view model is returned.
   */
  @Override
  public ArchiveViewModel get() {
    ArchiveViewModel instance = newInstance(archiveRepositoryProvider.get(), camerasRepositoryProvider.get(), devicesRepositoryProvider.get(), zentarixRepositoryProvider.get(), eventsHolderProvider.get(), zentarixEventsHolderProvider.get(), selectedHolderProvider.get(), selectedDateHolderProvider.get(), archiveRecordHolderProvider.get(), facesHolderProvider.get(), timezoneFormatterProvider.get(), cameraTrackerProvider.get(), resourcesProvider.get(), getStoragePermissionUseCaseProvider.get(), networkStatusProvider.get(), toastEventsHolderProvider.get(), featuresPreferencesStoreProvider.get(), externalScreensProvider.get());
    // Runs after construction, so neither the ArchiveViewModel constructor nor anything it starts
    // can see the router or logs manager supplied here.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // The logs manager is resolved after the router has already been set; if this provider throws,
    // the partly injected instance is dropped because get never returns it.
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same twenty providers in the same positional order as the
   * constructor and resolves none of them.
   */
  public static ArchiveViewModel_Factory create(
      Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ZentarixRepository> zentarixRepositoryProvider,
      Provider<ArchiveEventsHolderImpl> eventsHolderProvider,
      Provider<ZentarixArchiveEventsHolder> zentarixEventsHolderProvider,
      Provider<SelectedEventHolder> selectedHolderProvider,
      Provider<SelectedDateHolder> selectedDateHolderProvider,
      Provider<ArchiveRecordHolder> archiveRecordHolderProvider,
      Provider<FacesHolder> facesHolderProvider,
      Provider<TimeZoneLocationFormatter> timezoneFormatterProvider,
      Provider<CameraTracker> cameraTrackerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<GetStoragePermissionUseCase> getStoragePermissionUseCaseProvider,
      Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<ToastEventsHolder> toastEventsHolderProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ArchiveViewModel_Factory(archiveRepositoryProvider, camerasRepositoryProvider, devicesRepositoryProvider, zentarixRepositoryProvider, eventsHolderProvider, zentarixEventsHolderProvider, selectedHolderProvider, selectedDateHolderProvider, archiveRecordHolderProvider, facesHolderProvider, timezoneFormatterProvider, cameraTrackerProvider, resourcesProvider, getStoragePermissionUseCaseProvider, networkStatusProvider, toastEventsHolderProvider, featuresPreferencesStoreProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from already resolved dependencies and performs no member injection, so
   * a caller that uses it alone must set the router and logs manager separately, for example
   * through ArchiveViewModel_MembersInjector.
   */
  public static ArchiveViewModel newInstance(ArchiveRepository archiveRepository,
      CamerasRepository camerasRepository, DevicesRepository devicesRepository,
      ZentarixRepository zentarixRepository, ArchiveEventsHolderImpl eventsHolder,
      ZentarixArchiveEventsHolder zentarixEventsHolder, SelectedEventHolder selectedHolder,
      SelectedDateHolder selectedDateHolder, ArchiveRecordHolder archiveRecordHolder,
      FacesHolder facesHolder, TimeZoneLocationFormatter timezoneFormatter,
      CameraTracker cameraTracker, ResourcesProvider resourcesProvider,
      GetStoragePermissionUseCase getStoragePermissionUseCase,
      NetworkStatusProvider networkStatusProvider, ToastEventsHolder toastEventsHolder,
      FeaturesPreferencesStore featuresPreferencesStore, CameraDependencies.ExternalScreens externalScreens) {
    return new ArchiveViewModel(archiveRepository, camerasRepository, devicesRepository, zentarixRepository, eventsHolder, zentarixEventsHolder, selectedHolder, selectedDateHolder, archiveRecordHolder, facesHolder, timezoneFormatter, cameraTracker, resourcesProvider, getStoragePermissionUseCase, networkStatusProvider, toastEventsHolder, featuresPreferencesStore, externalScreens);
  }
}
