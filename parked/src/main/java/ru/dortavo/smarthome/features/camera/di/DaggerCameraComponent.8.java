package ru.dortavo.smarthome.features.camera.di;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.features.camera.domain.usecase.AddCameraUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CheckCameraStatusUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CreateCameraMtsBeUseCase;
import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupFragment;
import ru.dortavo.smarthome.features.camera.face.screens.group.FacesGroupFragment;
import ru.dortavo.smarthome.features.camera.face.screens.onboarding.FacesOnboardingFragment;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsFragment;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.CameraConnectionHelpViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraIndicatorTurnOnHelpViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.CameraWifiConnectorViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraIndicatorCheckHelpViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator.BatteryCameraCheckIndicatorViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon.BatteryCameraTurnOnViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex.AddCameraLandedexFinishViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe.AddCameraMtsBeFinishViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware.AddCameraFirmwareViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoLocationDeclinedViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info.AddCameraInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.PrepareSettingsViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present.AddCameraPresentViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr.AddCameraShowQrViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon.AddCameraTurnOnViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler.AddCameraWifiEnablerViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.CameraSettingsManageEventsFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.CameraSettingsMotionDetectionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.CameraSettingsMotionSensitivityFragmentLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.CameraSettingsSdCardFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content.CameraSettingsSdCardRecordModeFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.CameraSettingsSoundFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity.CameraSettingsSoundSensitivityFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon.ReconnectBatteryCameraTurnOnViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check.ReconnectCheckViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoLocationDeclinedViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info.ReconnectCameraInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr.ReconnectCameraShowQrViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon.ReconnectCameraTurnOnViewModel;
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase;

/**
 * Holds the camera feature's component implementations, which wire view-model factories and
 * logging into camera screens.
 */
public final class DaggerCameraComponent {
  /**
   * Supplies view-model factories for the camera connect and reconnect flow screens. Each factory
   * method wraps exactly one provider field, so adding a screen means adding the field, its
   * assignment and its factory method together.
   */
  private static final class CameraConnectFlowScreenComponentImpl implements CameraConnectFlowScreenComponent {
    /**
     * Points to this same instance.
     */
    private final CameraConnectFlowScreenComponentImpl cameraConnectFlowScreenComponentImpl = this;

    /**
     * Provider fields are not final and start as null. The factory methods below read them on
     * every call, so a factory built before they are assigned would wrap a null provider.
     */
    private Provider<AddCameraGeoViewModel> addCameraGeoViewModelProvider;

    private Provider<AddCameraTurnOnViewModel> addCameraTurnOnViewModelProvider;

    private Provider<ReconnectCameraTurnOnViewModel> reconnectCameraTurnOnViewModelProvider;

    private Provider<CameraIndicatorTurnOnHelpViewModel> cameraIndicatorTurnOnHelpViewModelProvider;

    private Provider<BaseCameraConnectionViewModel> baseCameraConnectionViewModelProvider;

    private Provider<AddCameraWifiEnablerViewModel> addCameraWifiEnablerViewModelProvider;

    private Provider<CameraWifiConnectorViewModel> cameraWifiConnectorViewModelProvider;

    private Provider<CameraQrInfoViewModel> cameraQrInfoViewModelProvider;

    private Provider<AddCameraShowQrViewModel> addCameraShowQrViewModelProvider;

    private Provider<ReconnectCameraShowQrViewModel> reconnectCameraShowQrViewModelProvider;

    private Provider<PrepareSettingsViewModel> prepareSettingsViewModelProvider;

    private Provider<ReconnectCheckViewModel> reconnectCheckViewModelProvider;

    private Provider<AddCameraFirmwareViewModel> addCameraFirmwareViewModelProvider;

    private Provider<CameraConnectionHelpViewModel> cameraConnectionHelpViewModelProvider;

    private Provider<AddCameraInfoViewModel> addCameraInfoViewModelProvider;

    private Provider<ReconnectCameraInfoViewModel> reconnectCameraInfoViewModelProvider;

    private Provider<AddCameraLandedexFinishViewModel> addCameraLandedexFinishViewModelProvider;

    private Provider<AddCameraMtsBeFinishViewModel> addCameraMtsBeFinishViewModelProvider;

    private Provider<AddCameraGeoLocationDeclinedViewModel> addCameraGeoLocationDeclinedViewModelProvider;

    private Provider<ReconnectCameraGeoLocationDeclinedViewModel> reconnectCameraGeoLocationDeclinedViewModelProvider;

    private Provider<AddCameraPresentViewModel> addCameraPresentViewModelProvider;

    private Provider<ReconnectBatteryCameraTurnOnViewModel> reconnectBatteryCameraTurnOnViewModelProvider;

    private Provider<BatteryCameraTurnOnViewModel> batteryCameraTurnOnViewModelProvider;

    private Provider<BatteryCameraCheckIndicatorViewModel> batteryCameraCheckIndicatorViewModelProvider;

    private Provider<BatteryCameraIndicatorCheckHelpViewModel> batteryCameraIndicatorCheckHelpViewModelProvider;

    private Provider<BatteryCameraQrHelpViewModel> batteryCameraQrHelpViewModelProvider;

    private Provider<AddCameraUseCase> addCameraUseCaseProvider;

    private Provider<CheckCameraStatusUseCase> checkCameraStatusUseCaseProvider;

    private Provider<CheckCameraSubscriptionUseCase> checkCameraSubscriptionUseCaseProvider;

    private Provider<CreateCameraMtsBeUseCase> createCameraMtsBeUseCaseProvider;

    /**
     * Parent component that this screen component belongs to. It is set before initialize() runs,
     * so anything that step reads from the parent is already available.
     */
    private final CameraComponentImpl cameraComponentImpl;

    /**
     * Construction is the only point where the provider fields get assigned in this class. The
     * object must be fully constructed before any factory method is called.
     */
    private CameraConnectFlowScreenComponentImpl(CameraComponentImpl cameraComponentImplParam) {
      this.cameraComponentImpl = cameraComponentImplParam;
      // initialize() runs before initialize2(). Keep that order, and keep the parent assignment
      // above both, if either step reads fields the other one sets.
      initialize();
      initialize2();
    }

    /**
     * Every call returns a new factory around the same provider rather than a cached one. Two
     * screens asking for this factory get separate factory objects, and the provider decides
     * whether they share a view model.
     */
    private ProviderViewModelFactory<AddCameraTurnOnViewModel> providerViewModelFactoryOfAddCameraTurnOnViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraTurnOnViewModelProvider);
    }

    private ProviderViewModelFactory<ReconnectCameraTurnOnViewModel> providerViewModelFactoryOfReconnectCameraTurnOnViewModel(
        ) {
      return new ProviderViewModelFactory<>(reconnectCameraTurnOnViewModelProvider);
    }

    private ProviderViewModelFactory<CameraIndicatorTurnOnHelpViewModel> providerViewModelFactoryOfCameraIndicatorTurnOnHelpViewModel(
        ) {
      return new ProviderViewModelFactory<>(cameraIndicatorTurnOnHelpViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraGeoViewModel> providerViewModelFactoryOfAddCameraGeoViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraGeoViewModelProvider);
    }

    /**
     * The base connection view model has its own provider and factory like the concrete screens. A
     * screen typed to the base class gets this factory, not one of the subclass factories.
     */
    private ProviderViewModelFactory<BaseCameraConnectionViewModel> providerViewModelFactoryOfBaseCameraConnectionViewModel(
        ) {
      return new ProviderViewModelFactory<>(baseCameraConnectionViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraWifiEnablerViewModel> providerViewModelFactoryOfAddCameraWifiEnablerViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraWifiEnablerViewModelProvider);
    }

    private ProviderViewModelFactory<CameraWifiConnectorViewModel> providerViewModelFactoryOfCameraWifiConnectorViewModel(
        ) {
      return new ProviderViewModelFactory<>(cameraWifiConnectorViewModelProvider);
    }

    private ProviderViewModelFactory<CameraQrInfoViewModel> providerViewModelFactoryOfCameraQrInfoViewModel(
        ) {
      return new ProviderViewModelFactory<>(cameraQrInfoViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraShowQrViewModel> providerViewModelFactoryOfAddCameraShowQrViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraShowQrViewModelProvider);
    }

    private ProviderViewModelFactory<ReconnectCameraShowQrViewModel> providerViewModelFactoryOfReconnectCameraShowQrViewModel(
        ) {
      return new ProviderViewModelFactory<>(reconnectCameraShowQrViewModelProvider);
    }

    private ProviderViewModelFactory<PrepareSettingsViewModel> providerViewModelFactoryOfPrepareSettingsViewModel(
        ) {
      return new ProviderViewModelFactory<>(prepareSettingsViewModelProvider);
    }

    private ProviderViewModelFactory<ReconnectCheckViewModel> providerViewModelFactoryOfReconnectCheckViewModel(
        ) {
      return new ProviderViewModelFactory<>(reconnectCheckViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraFirmwareViewModel> providerViewModelFactoryOfAddCameraFirmwareViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraFirmwareViewModelProvider);
    }

    private ProviderViewModelFactory<CameraConnectionHelpViewModel> providerViewModelFactoryOfCameraConnectionHelpViewModel(
        ) {
      return new ProviderViewModelFactory<>(cameraConnectionHelpViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraInfoViewModel> providerViewModelFactoryOfAddCameraInfoViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraInfoViewModelProvider);
    }

    private ProviderViewModelFactory<ReconnectCameraInfoViewModel> providerViewModelFactoryOfReconnectCameraInfoViewModel(
        ) {
      return new ProviderViewModelFactory<>(reconnectCameraInfoViewModelProvider);
    }

    /**
     * The Landedex and MtsBe finish screens have separate providers. Picking the wrong factory
     * for a finish screen gives it the other backend's view model.
     */
    private ProviderViewModelFactory<AddCameraLandedexFinishViewModel> providerViewModelFactoryOfAddCameraLandedexFinishViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraLandedexFinishViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraMtsBeFinishViewModel> providerViewModelFactoryOfAddCameraMtsBeFinishViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraMtsBeFinishViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraGeoLocationDeclinedViewModel> providerViewModelFactoryOfAddCameraGeoLocationDeclinedViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraGeoLocationDeclinedViewModelProvider);
    }

    private ProviderViewModelFactory<ReconnectCameraGeoLocationDeclinedViewModel> providerViewModelFactoryOfReconnectCameraGeoLocationDeclinedViewModel(
        ) {
      return new ProviderViewModelFactory<>(reconnectCameraGeoLocationDeclinedViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraPresentViewModel> providerViewModelFactoryOfAddCameraPresentViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraPresentViewModelProvider);
    }

    /**
     * Battery reconnect and battery add turn-on screens use distinct view models. Their factories
     * must not be swapped even though the screens look alike.
     */
    private ProviderViewModelFactory<ReconnectBatteryCameraTurnOnViewModel> providerViewModelFactoryOfReconnectBatteryCameraTurnOnViewModel(
        ) {
      return new ProviderViewModelFactory<>(reconnectBatteryCameraTurnOnViewModelProvider);
    }

    private ProviderViewModelFactory<BatteryCameraTurnOnViewModel> providerViewModelFactoryOfBatteryCameraTurnOnViewModel(
        ) {
      return new ProviderViewModelFactory<>(batteryCameraTurnOnViewModelProvider);
    }

    private ProviderViewModelFactory<BatteryCameraCheckIndicatorViewModel> providerViewModelFactoryOfBatteryCameraCheckIndicatorViewModel(
        ) {
      return new ProviderViewModelFactory<>(batteryCameraCheckIndicatorViewModelProvider);
    }

    private ProviderViewModelFactory<BatteryCameraIndicatorCheckHelpViewModel> providerViewModelFactoryOfBatteryCameraIndicatorCheckHelpViewModel(
        ) {
      return new ProviderViewModelFactory<>(batteryCameraIndicatorCheckHelpViewModelProvider);
    }

    private ProviderViewModelFactory<BatteryCameraQrHelpViewModel> providerViewModelFactoryOfBatteryCameraQrHelpViewModel(
        ) {
      return new ProviderViewModelFactory<>(batteryCameraQrHelpViewModelProvider);
    }
  }

  /**
   * Injects the camera settings and faces screens. Each inject method sets the view-model factory
   * and the logs manager on a fragment and returns the same fragment instance.
   */
  private static final class CameraScreenComponentImpl implements CameraScreenComponent {
    private final CameraComponentImpl cameraComponentImpl;

    /**
     * The factory is injected before the logs manager. If the logs-manager lookup fails, the
     * fragment keeps its factory but has no logs manager.
     */
    private CameraSettingsSdCardFragment injectCameraSettingsSdCardFragment(
        CameraSettingsSdCardFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsSdCardViewModel());
      // checkNotNullFromComponent throws a NullPointerException when the dependency returns null,
      // so a null logs manager stops injection instead of leaving the field null. The logs manager
      // is fetched again on every injection rather than cached here.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The record-mode screen gets its own view-model factory, separate from the main SD card
     * screen, even though both sit under the SD card settings.
     */
    private CameraSettingsSdCardRecordModeFragment injectCameraSettingsSdCardRecordModeFragment(
        CameraSettingsSdCardRecordModeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsSdCardRecordModeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The faces screens follow the same two-step injection as the settings screens. A null logs
     * manager fails them the same way.
     */
    private FacesSettingsFragment injectFacesSettingsFragment(FacesSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfFacesSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private FacesGroupFragment injectFacesGroupFragment(FacesGroupFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfFacesGroupViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private FacesOnboardingFragment injectFacesOnboardingFragment(FacesOnboardingFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfFacesOnboardingViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Adding a face to a group uses its own view model, not the group screen's. The two fragments
     * do not share a factory.
     */
    private AddFaceToGroupFragment injectAddFaceToGroupFragment(AddFaceToGroupFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddFaceToGroupViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsManageEventsFragment injectCameraSettingsManageEventsFragment(
        CameraSettingsManageEventsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsManageEventsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsSoundFragment injectCameraSettingsSoundFragment(
        CameraSettingsSoundFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsSoundViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsMotionDetectionFragment injectCameraSettingsMotionDetectionFragment(
        CameraSettingsMotionDetectionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsMotionDetectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsSoundSensitivityFragment injectCameraSettingsSoundSensitivityFragment(
        CameraSettingsSoundSensitivityFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsSoundSensitivityViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The legacy motion-sensitivity fragment is paired with the legacy view-model factory. Pairing
     * it with a non-legacy factory would give the fragment a view model of a different type.
     */
    private CameraSettingsMotionSensitivityFragmentLegacy injectCameraSettingsMotionSensitivityFragmentLegacy(
        CameraSettingsMotionSensitivityFragmentLegacy instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsMotionSensitivityViewModelLegacy());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }
  }

}
