package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Preconditions;
import ru.dortavo.smarthome.core.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiListFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control.ConditionerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.SpiHumidifierControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer.RemoveTimerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.kettle.KettleControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure.TemperatureHumidityPressureFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control.ThermoheadControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner.VacuumCleanerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryWithPartnerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDevicesTypeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage.DoorOpenerEnterPasswordFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode.ReadQrCodeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid.DaichiEnterWifiIdFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror.DaichiNoMyNetworkErrorFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect.TuyaWifiConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiSsidFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied.LocationAppliedFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo.NoDeviceLocationFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom.DoorOpenerIncomingTelecomCallFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume.DoorOpenerVolumeSettingsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind.ExternalDeviceBindingFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom.ExternalDeviceSelectRoomFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount.ExternalDeviceUnbindAccountFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.router.RouterFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesFragment;

/**
 * Entry type for the devices feature's object graph. Fragments in this feature get their fields
 * filled here rather than building their own collaborators, so a new screen needs its own inject
 * overload and member-injection method.
 */
public final class DaggerDevicesComponent {
  /**
   * Screen-level graph that hangs off the feature-level graph. Every shared collaborator it hands
   * out is read through the parent's dependencies rather than held here.
   */
  private static final class DevicesScreenComponentImpl implements DevicesScreenComponent {
    /**
     * Parent graph. Every logs manager, image loader and feature toggle below is fetched through
     * its devicesDependencies on each injection, so this reference must be set before any inject
     * call.
     */
    private final DevicesComponentImpl devicesComponentImpl;

    /**
     * Java picks an inject overload from the argument's static type at compile time. A screen
     * passed as a supertype will not reach its own overload, so callers must pass the concrete
     * fragment type.
     */
    @Override
    public void inject(DaichiEnterWifiIdFragment fragment) {
      injectDaichiEnterWifiIdFragment(fragment);
    }

    @Override
    public void inject(DaichiNoMyNetworkErrorFragment fragment) {
      injectDaichiNoMyNetworkErrorFragment(fragment);
    }

    @Override
    public void inject(ChooseDeviceLocationFragment fragment) {
      injectChooseDeviceLocationFragment(fragment);
    }

    @Override
    public void inject(LocationAppliedFragment fragment) {
      injectLocationAppliedFragment(fragment);
    }

    @Override
    public void inject(NoDeviceLocationFragment fragment) {
      injectNoDeviceLocationFragment(fragment);
    }

    @Override
    public void inject(NoLocationDeviceFragment fragment) {
      injectNoLocationDeviceFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerConnectFragment fragment) {
      injectDoorOpenerConnectFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerEnterPasswordFragment fragment) {
      injectDoorOpenerEnterPasswordFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerControlFragment fragment) {
      injectDoorOpenerControlFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerIncomingTelecomCallFragment fragment) {
      injectDoorOpenerIncomingTelecomCallFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerPermissionsFragment fragment) {
      injectDoorOpenerPermissionsFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerSettingsFragment fragment) {
      injectDoorOpenerSettingsFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerAboutFragment fragment) {
      injectDoorOpenerAboutFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerVolumeSettingsFragment fragment) {
      injectDoorOpenerVolumeSettingsFragment(fragment);
    }

    @Override
    public void inject(SelectModeFragment fragment) {
      injectSelectModeFragment(fragment);
    }

    @Override
    public void inject(HumidifierControlFragment fragment) {
      injectHumidifierControlFragment(fragment);
    }

    @Override
    public void inject(DeviceSettingsInfoFragment fragment) {
      injectDeviceSettingsInfoFragment(fragment);
    }

    @Override
    public void inject(RemoveTimerFragment fragment) {
      injectRemoveTimerFragment(fragment);
    }

    @Override
    public void inject(ReadQrCodeFragment fragment) {
      injectReadQrCodeFragment(fragment);
    }

    @Override
    public void inject(ExternalDeviceBindingFragment fragment) {
      injectExternalDeviceBindingFragment(fragment);
    }

    @Override
    public void inject(AboutPartnerFragment fragment) {
      injectAboutPartnerFragment(fragment);
    }

    @Override
    public void inject(PartnerLinkSyncResultFragment fragment) {
      injectPartnerLinkSyncResultFragment(fragment);
    }

    @Override
    public void inject(ExternalDeviceSelectRoomFragment fragment) {
      injectExternalDeviceSelectRoomFragment(fragment);
    }

    @Override
    public void inject(ExternalDeviceUnbindAccountFragment fragment) {
      injectExternalDeviceUnbindAccountFragment(fragment);
    }

    @Override
    public void inject(VacuumCleanerFragment fragment) {
      injectVacuumCleanerFragment(fragment);
    }

    @Override
    public void inject(KettleControlFragment fragment) {
      injectKettleControlFragment(fragment);
    }

    @Override
    public void inject(SpiHumidifierControlFragment fragment) {
      injectSpiHumidifierControlFragment(fragment);
    }

    /**
     * Member-injection methods share one shape. Base-class fields go in first, then any fields the
     * screen adds itself. The same instance is returned so the call can be chained.
     */
    private SmartPlugDeviceFragment injectSmartPlugDeviceFragment(
        SmartPlugDeviceFragment instance) {
      // The view-model factory goes in before anything else. A screen that reaches its view model
      // during setup needs this field set first.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSmartPlugDeviceViewModel());
      // checkNotNullFromComponent throws a NullPointerException if the dependency provider returns
      // null. A missing logs manager therefore fails here, during injection, instead of later
      // inside the fragment.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ChooseDeviceCategoryFragment injectChooseDeviceCategoryFragment(
        ChooseDeviceCategoryFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfChooseDeviceCategoryViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private TemperatureHumidityPressureFragment injectTemperatureHumidityPressureFragment(
        TemperatureHumidityPressureFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTemperatureHumidityPressureViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Device screen that, unlike most screens here, also takes a fragment factory on top of the
     * base fields.
     */
    private DeviceFragment injectDeviceFragment(DeviceFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      // Runs after the base fields are set, so the factory is in place by the time the screen
      // builds its child screens.
      DeviceFragment_MembersInjector.injectFragmentFactory(instance, deviceInfoFragmentFactory());
      return instance;
    }

    private CurrentLocationDevicesFragment injectCurrentLocationDevicesFragment(
        CurrentLocationDevicesFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCurrentLocationDevicesViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DeviceSensorFragment injectDeviceSensorFragment(DeviceSensorFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceSensorViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private RouterFragment injectRouterFragment(RouterFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRouterViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Lamp screen is the only one here that takes the feature toggle. Its value is read from the
     * parent dependencies at injection time.
     */
    private LampControlFragment injectLampControlFragment(LampControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfLampControlViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      // Null from getFeatureToggle() aborts injection with a NullPointerException. The screen
      // never sees a null toggle.
      LampControlFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getFeatureToggle()));
      return instance;
    }

    private ConditionerFragment injectConditionerFragment(ConditionerFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfConditionerViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DeviceOfflineFragment injectDeviceOfflineFragment(DeviceOfflineFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceOfflineViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DeviceSettingsFragment injectDeviceSettingsFragment(DeviceSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DeviceRoomsFragment injectDeviceRoomsFragment(DeviceRoomsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceRoomsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ChooseDeviceCategoryWithPartnerFragment injectChooseDeviceCategoryWithPartnerFragment(
        ChooseDeviceCategoryWithPartnerFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfChooseDeviceCategoryWithPartnerViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ChooseDevicesTypeFragment injectChooseDevicesTypeFragment(
        ChooseDevicesTypeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfChooseDevicesTypeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ThermoheadControlFragment injectThermoheadControlFragment(
        ThermoheadControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfThermoheadControlViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private CalibrationFragment injectCalibrationFragment(CalibrationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCalibrationViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Router setup steps (instruction, prepare, connect, final) each take an image loader besides
     * the base fields. The QR step does not.
     */
    private RouterInstructionFragment injectRouterInstructionFragment(
        RouterInstructionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRouterInstructionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      // A null from getImageLoader() throws here, the same way a null logs manager does above.
      // This screen can rely on the field being non-null.
      RouterInstructionFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    private RouterPrepareFragment injectRouterPrepareFragment(RouterPrepareFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRouterPrepareViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      RouterPrepareFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    /**
     * QR-code step gets only the base fields. Adding an image loader to this screen means adding a
     * matching injector call here.
     */
    private RouterQrCodeFragment injectRouterQrCodeFragment(RouterQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRouterQrCodeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private RouterConnectFragment injectRouterConnectFragment(RouterConnectFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRouterConnectViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      RouterConnectFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    private RouterFinalFragment injectRouterFinalFragment(RouterFinalFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRouterFinalViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      RouterFinalFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    /**
     * Bottom-sheet screen that goes through a different base injector from the full-screen
     * fragments. Its field setup follows the bottom-sheet base, not BaseFragment.
     */
    private WifiListFragment injectWifiListFragment(WifiListFragment instance) {
      // Using the BaseBottomSheetDialogFragment injector means WifiListFragment must be of that
      // base type. Switching it to the BaseFragment injector would not compile unless the class
      // hierarchy changes too.
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfWifiListViewModel());
      // Same null rule as the full-screen fragments. A null logs manager stops injection with a
      // NullPointerException.
      BaseBottomSheetDialogFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Wi-Fi SSID step of this connection flow. It takes only the base fields.
     */
    private TuyaWifiSsidFragment injectTuyaWifiSsidFragment(TuyaWifiSsidFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTuyaWifiSsidViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Connect step of the same flow, injected the same way as the SSID step. Both read the logs
     * manager separately, so any per-call behaviour of getLogsManager() applies to each one.
     */
    private TuyaWifiConnectFragment injectTuyaWifiConnectFragment(TuyaWifiConnectFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTuyaWifiConnectViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }
  }
}
