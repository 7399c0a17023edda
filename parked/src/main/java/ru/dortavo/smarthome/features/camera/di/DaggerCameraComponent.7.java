package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Preconditions;
import ru.dortavo.smarthome.core.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupFragment;
import ru.dortavo.smarthome.features.camera.face.screens.group.FacesGroupFragment;
import ru.dortavo.smarthome.features.camera.face.screens.onboarding.FacesOnboardingFragment;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.CameraSettingsAreaDetectionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio.CameraSettingsAudioFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity.CameraSettingsAudioSensitivityFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery.CameraSettingsBatteryFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo.IrSensorInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainFragmentLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.CameraSettingsManageEventsFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion.CameraSettingsMotionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.CameraSettingsMotionDetectionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.CameraSettingsMotionSensitivityFragmentLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2.CameraSettingsMotionSensitivityFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications.CameraSettingsNotificationsFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode.CameraSettingsPowerModeFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.CameraSettingsSdCardFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content.CameraSettingsSdCardRecordModeFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren.CameraSettingsSirenFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.CameraSettingsSoundFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity.CameraSettingsSoundSensitivityFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff.CameraCombinedTariffFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.CameraChooseWifiFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list.WifiListDialogFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.CameraSwitchWifiErrorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiProgressFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success.CameraSwitchWifiSuccessFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success.CameraSwitchWifiSuccessFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription.CheckCameraSubscriptionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.CameraSubscriptionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesFragment;

/*
 * Per-screen injection helpers of the camera screen component: each one wires
 * a fragment's view-model factory and logs manager, plus a few extra
 * dependencies for some screens.
 */
public final class DaggerCameraComponent {
  /**
   * Screen-level component that fills fragment fields from its parent. It stores no dependencies
   * of its own. Every value is read through cameraComponentImpl, or built by a factory call, at
   * the moment a fragment is injected, so each injection gets whatever those calls return at that
   * time.
   */
  private static final class CameraScreenComponentImpl implements CameraScreenComponent {
    private final CameraComponentImpl cameraComponentImpl;

    /**
     * The public inject overloads only forward to the matching private helper and drop its return
     * value, because the fragment is changed in place. Overloads are picked by the argument's
     * static type, so a fragment held as a supertype would pick a different overload or not
     * compile.
     */
    @Override
    public void inject(CameraSettingsSdCardFragment fragment) {
      injectCameraSettingsSdCardFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsSdCardRecordModeFragment fragment) {
      injectCameraSettingsSdCardRecordModeFragment(fragment);
    }

    @Override
    public void inject(FacesSettingsFragment fragment) {
      injectFacesSettingsFragment(fragment);
    }

    @Override
    public void inject(FacesGroupFragment fragment) {
      injectFacesGroupFragment(fragment);
    }

    @Override
    public void inject(FacesOnboardingFragment fragment) {
      injectFacesOnboardingFragment(fragment);
    }

    @Override
    public void inject(AddFaceToGroupFragment fragment) {
      injectAddFaceToGroupFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsManageEventsFragment fragment) {
      injectCameraSettingsManageEventsFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsSoundFragment fragment) {
      injectCameraSettingsSoundFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsMotionDetectionFragment fragment) {
      injectCameraSettingsMotionDetectionFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsSoundSensitivityFragment fragment) {
      injectCameraSettingsSoundSensitivityFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsMotionSensitivityFragmentLegacy legacy) {
      injectCameraSettingsMotionSensitivityFragmentLegacy(legacy);
    }

    /**
     * Bottom-sheet screens (this one, WifiListDialogFragment and IrSensorInfoFragment) go through
     * the bottom-sheet base injector instead of BaseFragment_MembersInjector. Moving one of them
     * to another base class means switching the injector calls in its helper as well.
     */
    private CamerasTogglesFragment injectCamerasTogglesFragment(CamerasTogglesFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCamerasTogglesViewModel());
      // checkNotNullFromComponent throws a NullPointerException when the dependency getter returns
      // null, so a missing logs manager stops injection here rather than leaving the field null.
      // Fields set on earlier lines stay set, which leaves a partly injected fragment.
      BaseBottomSheetDialogFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The live screen takes the most dependencies: a snackbar factory, preview loader, feature
     * toggle and app config on top of the view-model factory and logs manager. The steps run in
     * order and any checked one may throw, so a null feature toggle or app config still leaves the
     * snackbar factory and preview loader set.
     */
    private MtsCameraLiveFragment injectMtsCameraLiveFragment(MtsCameraLiveFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfMtsCameraLiveViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      // appSnackbarFactory() is built by this screen component rather than read from
      // cameraDependencies, so it is not wrapped in a null check.
      MtsCameraLiveFragment_MembersInjector.injectSnackbarFactory(instance, appSnackbarFactory());
      // The preview loader comes from a factory method of the parent component, again without a
      // null check. Only values read from cameraDependencies are wrapped.
      MtsCameraLiveFragment_MembersInjector.injectCameraPreviewLoader(instance, cameraComponentImpl.cameraPreviewLoader());
      MtsCameraLiveFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getFeatureToggle()));
      MtsCameraLiveFragment_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getAppConfig()));
      return instance;
    }

    /**
     * The archive screen gets its data source factory from the parent component's own factory
     * method. Its preferences store, feature toggle and data scope come from cameraDependencies
     * and are null-checked.
     */
    private ArchiveFragment injectArchiveFragment(ArchiveFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfArchiveViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      ArchiveFragment_MembersInjector.injectDataSourceFactory(instance, cameraComponentImpl.dataSourceFactory());
      ArchiveFragment_MembersInjector.injectFeaturesPreferencesStore(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getFeaturesPreferencesStore()));
      ArchiveFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getFeatureToggle()));
      // The dependency exposed as getScope() is injected under the name dataScope. Both names
      // refer to the same object.
      ArchiveFragment_MembersInjector.injectDataScope(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getScope()));
      return instance;
    }

    /**
     * The legacy main settings screen gets only its legacy view-model factory and the logs
     * manager, with no feature toggle.
     */
    private CameraSettingsMainFragmentLegacy injectCameraSettingsMainFragmentLegacy(CameraSettingsMainFragmentLegacy instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsMainViewModelLegacy());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Only the v2 main settings screen receives the feature toggle. Its view-model factory is
     * separate from the legacy one, so the two screens never share a view-model factory.
     */
    private CameraSettingsMainFragment injectCameraSettingsMainFragment(CameraSettingsMainFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsMainViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      CameraSettingsMainFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getFeatureToggle()));
      return instance;
    }

    /**
     * The clipboard handler is the only extra for the info screen. Like the other
     * cameraDependencies values, it must be non-null or injection throws after the view-model
     * factory and logs manager are already set.
     */
    private CameraInfoFragment injectCameraInfoFragment(CameraInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraInfoViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      CameraInfoFragment_MembersInjector.injectCopyToClipboardHandler(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getCopyToClipboardHandler()));
      return instance;
    }

    private CameraSettingsMotionFragment injectCameraSettingsMotionFragment(CameraSettingsMotionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsMotionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsMotionSensitivityFragment injectCameraSettingsMotionSensitivityFragment(CameraSettingsMotionSensitivityFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsMotionSensitivityViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsAudioFragment injectCameraSettingsAudioFragment(CameraSettingsAudioFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsAudioViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsAudioSensitivityFragment injectCameraSettingsAudioSensitivityFragment(CameraSettingsAudioSensitivityFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsAudioSensitivityViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsSirenFragment injectCameraSettingsSirenFragment(CameraSettingsSirenFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsSirenViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsNotificationsFragment injectCameraSettingsNotificationsFragment(
        CameraSettingsNotificationsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsNotificationsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsAreaDetectionFragment injectCameraSettingsAreaDetectionFragment(
        CameraSettingsAreaDetectionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsAreaDetectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsTimezoneFragment injectCameraSettingsTimezoneFragment(CameraSettingsTimezoneFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsTimezoneViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsWiFiListFragment injectCameraSettingsWiFiListFragment(CameraSettingsWiFiListFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsWiFiListViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraChooseWifiFragment injectCameraChooseWifiFragment(CameraChooseWifiFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraChooseWifiViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private WifiListDialogFragment injectWifiListDialogFragment(WifiListDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfWifiListDialogViewModel());
      BaseBottomSheetDialogFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSwitchWifiProgressFragment injectCameraSwitchWifiProgressFragment(
        CameraSwitchWifiProgressFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSwitchWifiProgressViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSwitchWifiSuccessFragment injectCameraSwitchWifiSuccessFragment(
        CameraSwitchWifiSuccessFragment instance) {
      // The success screen is handed the factory for BaseCameraConnectionViewModel, not one named
      // after this screen. This line decides which view model the screen gets.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBaseCameraConnectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      // The wifi-changed observer is whatever camerasRepositoryProvider.get() returns, fetched on
      // each injection. Whether repeated injections share one instance depends on how that
      // provider is scoped.
      CameraSwitchWifiSuccessFragment_MembersInjector.injectWifiChangedObserver(instance, cameraComponentImpl.camerasRepositoryProvider.get());
      return instance;
    }

    private CameraSwitchWifiErrorFragment injectCameraSwitchWifiErrorFragment(CameraSwitchWifiErrorFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSwitchWifiErrorViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSubscriptionFragment injectCameraSubscriptionFragment(CameraSubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSubscriptionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CheckCameraSubscriptionFragment injectCheckCameraSubscriptionFragment(
        CheckCameraSubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCheckCameraSubscriptionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraCombinedTariffFragment injectCameraCombinedTariffFragment(CameraCombinedTariffFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraCombinedTariffViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private IrSensorInfoFragment injectIrSensorInfoFragment(IrSensorInfoFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfIrSensorInfoViewModel());
      BaseBottomSheetDialogFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsPowerModeFragment injectCameraSettingsPowerModeFragment(
        CameraSettingsPowerModeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsPowerModeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsBatteryFragment injectCameraSettingsBatteryFragment(
        CameraSettingsBatteryFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsBatteryViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }
  }
}
