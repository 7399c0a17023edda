package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.dortavo.smarthome.features.camera.domain.live.BatteryCameraWakeUpUseCase;
import ru.dortavo.smarthome.features.camera.domain.live.BatteryCameraWakeUpUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder;
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.domain.live.GetCameraRoomNameUseCase;
import ru.dortavo.smarthome.features.camera.domain.live.GetCameraRoomNameUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.live.LiveScreenUseCaseInteractor;
import ru.dortavo.smarthome.features.camera.domain.live.LiveScreenUseCaseInteractor_Factory;
import ru.dortavo.smarthome.features.camera.domain.live.VideoSessionUseCase;
import ru.dortavo.smarthome.features.camera.domain.live.VideoSessionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraFlipPictureUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraFlipPictureUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.RemoveCameraUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.RemoveCameraUseCase_Factory;
import ru.dortavo.smarthome.features.camera.face.screens.modals.FacesModalCardCreator;
import ru.dortavo.smarthome.features.camera.face.screens.modals.FacesModalCardCreator_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.CameraTracker;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.CameraTracker_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.SelectedDayHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.SelectedDayHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.TimelineHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.TimelineHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsHolderImpl;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsHolderImpl_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsMapper;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsMapper_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsMultiSelector;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsMultiSelector_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FacesContainerStateHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FacesContainerStateHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FacesHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FacesHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.OnFaceClickListener;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.OnFaceClickListener_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ArchiveRecordHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ArchiveRecordHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixArchiveEventsHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixArchiveEventsHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.SelectedDateHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.SelectedDateHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common.GetStoragePermissionUseCase;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common.GetStoragePermissionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesViewModel_Factory;

/**
 * Holds the camera feature's object graph; the nested class below builds the providers used by the
 * camera screens.
 */
public final class DaggerCameraComponent {
  /**
   * Providers wrapped in DoubleCheck give one instance per instance of this class, created lazily
   * on the first get() and then reused. The unwrapped factories build a new object on every get().
   */
  private static final class CameraScreenComponentImpl implements CameraScreenComponent {
    private Provider<CamerasTogglesViewModel> camerasTogglesViewModelProvider;

    private Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider;

    private Provider<VideoSessionUseCase> videoSessionUseCaseProvider;

    private Provider<BatteryCameraWakeUpUseCase> batteryCameraWakeUpUseCaseProvider;

    private Provider<GetCameraRoomNameUseCase> getCameraRoomNameUseCaseProvider;

    private Provider<GetStoragePermissionUseCase> getStoragePermissionUseCaseProvider;

    private Provider<LiveScreenUseCaseInteractor> liveScreenUseCaseInteractorProvider;

    private Provider<MtsCameraLiveViewModel> mtsCameraLiveViewModelProvider;

    private Provider<ArchiveEventsMultiSelector> archiveEventsMultiSelectorProvider;

    private Provider<SelectedEventHolder> selectedEventHolderProvider;

    private Provider<FacesModalCardCreator> facesModalCardCreatorProvider;

    private Provider<OnFaceClickListener> onFaceClickListenerProvider;

    private Provider<FacesHolder> facesHolderProvider;

    private Provider<CameraTracker> cameraTrackerProvider;

    private Provider<FacesContainerStateHolder> facesContainerStateHolderProvider;

    private Provider<ArchiveEventsMapper> archiveEventsMapperProvider;

    private Provider<SelectedDayHolder> selectedDayHolderProvider;

    private Provider<TimelineHolder> timelineHolderProvider;

    private Provider<ArchiveEventsHolderImpl> archiveEventsHolderImplProvider;

    private Provider<ZentarixArchiveEventsHolder> zentarixArchiveEventsHolderProvider;

    private Provider<SelectedDateHolder> selectedDateHolderProvider;

    private Provider<ArchiveRecordHolder> archiveRecordHolderProvider;

    private Provider<ArchiveViewModel> archiveViewModelProvider;

    private Provider<RemoveCameraUseCase> removeCameraUseCaseProvider;

    private Provider<CameraFlipPictureUseCase> cameraFlipPictureUseCaseProvider;

    /**
     * Parent component that supplies every shared dependency read through cameraComponentImpl; it
     * must be set before initialize() runs.
     */
    private final CameraComponentImpl cameraComponentImpl;

    /**
     * Assignment order matters: later factories receive the field values of earlier lines, and an
     * unassigned field is still null. Moving a line above the providers it reads would pass null
     * into that factory.
     */
    private void initialize() {
      this.camerasTogglesViewModelProvider = CamerasTogglesViewModel_Factory.create(cameraComponentImpl.camerasTogglesHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraFirmwareContentHolderProvider = CameraFirmwareContentHolder_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getIntegrationRepositoryProvider);
      this.videoSessionUseCaseProvider = VideoSessionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      this.batteryCameraWakeUpUseCaseProvider = BatteryCameraWakeUpUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      this.getCameraRoomNameUseCaseProvider = GetCameraRoomNameUseCase_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.camerasRepositoryProvider);
      this.getStoragePermissionUseCaseProvider = GetStoragePermissionUseCase_Factory.create(cameraComponentImpl.getPermissionRequesterProvider, cameraComponentImpl.getContextProvider);
      // Reads the four providers assigned just above, so it must stay after them.
      this.liveScreenUseCaseInteractorProvider = LiveScreenUseCaseInteractor_Factory.create(videoSessionUseCaseProvider, batteryCameraWakeUpUseCaseProvider, getCameraRoomNameUseCaseProvider, getStoragePermissionUseCaseProvider, cameraComponentImpl.getGetSosScreenUseCaseProvider, cameraComponentImpl.getSosStatusUseCaseProvider);
      // Unscoped, so each get() builds a new view model. The raw javax.inject.Provider cast drops
      // the generic check, so the type that zentarixRepositoryImplProvider yields must stay
      // compatible with what the factory expects.
      this.mtsCameraLiveViewModelProvider = MtsCameraLiveViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getPermissionRequesterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getImageSaverProvider, cameraFirmwareContentHolderProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getContextProvider, liveScreenUseCaseInteractorProvider, cameraComponentImpl.getSosScreenResolverProvider, (javax.inject.Provider) cameraComponentImpl.zentarixRepositoryImplProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Scoped so the mapper and the events holder share one selector and see the same selection.
      this.archiveEventsMultiSelectorProvider = DoubleCheck.provider(ArchiveEventsMultiSelector_Factory.create());
      // One holder is shared by the faces holder, the mapper, the events holder and the archive
      // view model, so they all agree on the selected event.
      this.selectedEventHolderProvider = DoubleCheck.provider(SelectedEventHolder_Factory.create(cameraComponentImpl.archiveRepositoryProvider));
      // Unscoped, but its only consumer is the scoped click listener below, so in practice it is
      // built once per instance of this class.
      this.facesModalCardCreatorProvider = FacesModalCardCreator_Factory.create(cameraComponentImpl.getContextProvider, cameraComponentImpl.getImageLoaderProvider);
      // Scoped so the faces holder and the mapper share one listener.
      this.onFaceClickListenerProvider = DoubleCheck.provider(OnFaceClickListener_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, (javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider, facesModalCardCreatorProvider));
      // Depends on the scoped selected-event holder and click listener, so it must stay after
      // both.
      this.facesHolderProvider = DoubleCheck.provider(FacesHolder_Factory.create(cameraComponentImpl.bindIsFaceRecognitionAvailableUseCaseProvider, selectedEventHolderProvider, onFaceClickListenerProvider));
      // Single tracker shared by the mapper, the timeline and the archive view model.
      this.cameraTrackerProvider = DoubleCheck.provider(CameraTracker_Factory.create(cameraComponentImpl.camerasRepositoryProvider));
      this.facesContainerStateHolderProvider = DoubleCheck.provider(FacesContainerStateHolder_Factory.create());
      // Unscoped, so each get() builds a new mapper. Every get() still receives the same scoped
      // selector, holders, tracker and listener, so shared state stays consistent across mappers.
      this.archiveEventsMapperProvider = ArchiveEventsMapper_Factory.create(archiveEventsMultiSelectorProvider, selectedEventHolderProvider, facesHolderProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.timeZoneLocationFormatterProvider, cameraTrackerProvider, onFaceClickListenerProvider, facesContainerStateHolderProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getImageLoaderProvider);
      // Scoped so the timeline and the events holder share the selected day.
      this.selectedDayHolderProvider = DoubleCheck.provider(SelectedDayHolder_Factory.create());
      // Unscoped, so each get() builds a new timeline holder over the shared day holder and
      // tracker.
      this.timelineHolderProvider = TimelineHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.archiveRepositoryProvider, cameraTrackerProvider, selectedDayHolderProvider);
      // Needs the mapper, timeline and day providers above, so it must stay after them.
      this.archiveEventsHolderImplProvider = ArchiveEventsHolderImpl_Factory.create(cameraComponentImpl.archiveRepositoryProvider, cameraComponentImpl.camerasRepositoryProvider, archiveEventsMapperProvider, archiveEventsMultiSelectorProvider, selectedEventHolderProvider, facesHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraTrackerProvider, selectedDayHolderProvider, timelineHolderProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getLogsManagerProvider);
      this.zentarixArchiveEventsHolderProvider = ZentarixArchiveEventsHolder_Factory.create((javax.inject.Provider) cameraComponentImpl.zentarixRepositoryImplProvider, cameraComponentImpl.zentarixMapperProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
      // Scoped so the record holder and the archive view model share one selected date.
      this.selectedDateHolderProvider = DoubleCheck.provider(SelectedDateHolder_Factory.create());
      // Each get() builds a new record holder, but they all read the single date holder above.
      this.archiveRecordHolderProvider = ArchiveRecordHolder_Factory.create((javax.inject.Provider) cameraComponentImpl.zentarixRepositoryImplProvider, selectedDateHolderProvider);
      // Unscoped, so each get() builds a new view model. It must stay after the holders it
      // receives; scoped ones reach it as shared instances and unscoped ones as new objects.
      this.archiveViewModelProvider = ArchiveViewModel_Factory.create(cameraComponentImpl.archiveRepositoryProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, (javax.inject.Provider) cameraComponentImpl.zentarixRepositoryImplProvider, archiveEventsHolderImplProvider, zentarixArchiveEventsHolderProvider, selectedEventHolderProvider, selectedDateHolderProvider, archiveRecordHolderProvider, facesHolderProvider, cameraComponentImpl.timeZoneLocationFormatterProvider, cameraTrackerProvider, cameraComponentImpl.getResourcesProvider, getStoragePermissionUseCaseProvider, cameraComponentImpl.getNetworkStatusProvider, cameraComponentImpl.getToastEventsHolderProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Unscoped, so each get() builds a new use case.
      this.removeCameraUseCaseProvider = RemoveCameraUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider);
      // Unscoped, so each get() builds a new use case.
      this.cameraFlipPictureUseCaseProvider = CameraFlipPictureUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
    }
  }
}
