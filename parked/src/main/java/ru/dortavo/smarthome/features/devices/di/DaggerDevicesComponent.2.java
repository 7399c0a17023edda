package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Provider;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiListViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceInfoFragmentFactory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control.ConditionerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure.TemperatureHumidityPressureViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control.ThermoheadControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryWithPartnerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDevicesTypeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage.DoorOpenerEnterPasswordViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword.DaichiEnterPasswordViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid.DaichiEnterWifiIdViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror.DaichiNoMyNetworkErrorViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect.DsrHubConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype.DsrHubConnectionTypeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrAccessPointConnectionViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo.TuyaGeoViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices.TuyaNearbyDevicesViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect.TuyaWifiConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiSsidViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied.LocationAppliedViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo.NoDeviceLocationViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom.DoorOpenerIncomingTelecomCallViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume.DoorOpenerVolumeSettingsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.router.RouterViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesViewModel;

/**
 * Holder for the devices component implementations. The screen-level component below is reachable
 * only through its private constructor, so only code inside this class can create one.
 */
public final class DaggerDevicesComponent {

    /**
     * Screen-level component that builds the view models for the device screens. It is always tied
     * to one DevicesComponentImpl, passed to the constructor, and reads shared dependencies such
     * as the devices repository through that parent. Every view model is reached through a
     * Provider field, and each providerViewModelFactoryOf... method wraps one of them.
     */
    private static final class DevicesScreenComponentImpl implements DevicesScreenComponent {
        /**
         * The Provider fields are not final because they are assigned inside the initialize
         * methods rather than in the constructor body. Java only lets a final field be assigned
         * directly in a constructor or initializer. Until the constructor returns, these fields
         * are null. Any factory built before then would wrap a null provider.
         */
        private Provider<CalibrationViewModel> calibrationViewModelProvider;

        private Provider<ChooseDeviceCategoryViewModel> chooseDeviceCategoryViewModelProvider;

        private Provider<ChooseDeviceCategoryWithPartnerViewModel> chooseDeviceCategoryWithPartnerViewModelProvider;

        private Provider<ChooseDeviceLocationViewModel> chooseDeviceLocationViewModelProvider;

        private Provider<ChooseDevicesTypeViewModel> chooseDevicesTypeViewModelProvider;

        private Provider<ConditionerViewModel> conditionerViewModelProvider;

        private Provider<CurrentLocationDevicesViewModel> currentLocationDevicesViewModelProvider;

        private Provider<DaichiDeviceConnectViewModel> daichiDeviceConnectViewModelProvider;

        private Provider<DaichiEnterPasswordViewModel> daichiEnterPasswordViewModelProvider;

        private Provider<DaichiEnterWifiIdViewModel> daichiEnterWifiIdViewModelProvider;

        private Provider<DaichiNoMyNetworkErrorViewModel> daichiNoMyNetworkErrorViewModelProvider;

        private Provider<DeviceOfflineViewModel> deviceOfflineViewModelProvider;

        private Provider<DeviceRoomsViewModel> deviceRoomsViewModelProvider;

        private Provider<DeviceSensorViewModel> deviceSensorViewModelProvider;

        private Provider<DeviceSettingsViewModel> deviceSettingsViewModelProvider;

        private Provider<DeviceViewModel> deviceViewModelProvider;

        private Provider<DoorOpenerAboutViewModel> doorOpenerAboutViewModelProvider;

        private Provider<DoorOpenerConnectViewModel> doorOpenerConnectViewModelProvider;

        private Provider<DoorOpenerControlViewModel> doorOpenerControlViewModelProvider;

        private Provider<DoorOpenerEnterPasswordViewModel> doorOpenerEnterPasswordViewModelProvider;

        private Provider<DoorOpenerIncomingTelecomCallViewModel> doorOpenerIncomingTelecomCallViewModelProvider;

        private Provider<DoorOpenerPermissionsViewModel> doorOpenerPermissionsViewModelProvider;

        private Provider<DoorOpenerSettingsViewModel> doorOpenerSettingsViewModelProvider;

        private Provider<DoorOpenerVolumeSettingsViewModel> doorOpenerVolumeSettingsViewModelProvider;

        private Provider<DsrAccessPointConnectionViewModel> dsrAccessPointConnectionViewModelProvider;

        private Provider<DsrHubConnectViewModel> dsrHubConnectViewModelProvider;

        private Provider<DsrHubConnectionTypeViewModel> dsrHubConnectionTypeViewModelProvider;

        private Provider<DsrHubInstructionViewModel> dsrHubInstructionViewModelProvider;

        private Provider<DsrHubQrCodeViewModel> dsrHubQrCodeViewModelProvider;

        private Provider<DsrHubViewModel> dsrHubViewModelProvider;

        private Provider<LampControlViewModel> lampControlViewModelProvider;

        private Provider<LocationAppliedViewModel> locationAppliedViewModelProvider;

        private Provider<NoDeviceLocationViewModel> noDeviceLocationViewModelProvider;

        private Provider<NoLocationDeviceViewModel> noLocationDeviceViewModelProvider;

        private Provider<RouterConnectViewModel> routerConnectViewModelProvider;

        private Provider<RouterFinalViewModel> routerFinalViewModelProvider;

        private Provider<RouterInstructionViewModel> routerInstructionViewModelProvider;

        private Provider<RouterPrepareViewModel> routerPrepareViewModelProvider;

        private Provider<RouterQrCodeViewModel> routerQrCodeViewModelProvider;

        private Provider<RouterViewModel> routerViewModelProvider;

        private Provider<SmartPlugDeviceViewModel> smartPlugDeviceViewModelProvider;

        private Provider<TemperatureHumidityPressureViewModel> temperatureHumidityPressureViewModelProvider;

        private Provider<ThermoheadControlViewModel> thermoheadControlViewModelProvider;

        private Provider<TuyaGeoViewModel> tuyaGeoViewModelProvider;

        private Provider<TuyaNearbyDevicesViewModel> tuyaNearbyDevicesViewModelProvider;

        private Provider<TuyaWifiConnectViewModel> tuyaWifiConnectViewModelProvider;

        private Provider<TuyaWifiSsidViewModel> tuyaWifiSsidViewModelProvider;

        private Provider<WifiListViewModel> wifiListViewModelProvider;

        private Provider<ZigbeeDeviceConnectViewModel> zigbeeDeviceConnectViewModelProvider;

        /**
         * Self-reference set by a field initializer. Java runs field initializers before the
         * constructor body, so this is already non-null when the initialize calls run.
         */
        private final DevicesScreenComponentImpl devicesScreenComponentImpl = this;

        /**
         * Parent component. Its devicesRepositoryProvider is read on every
         * deviceInfoFragmentFactory call, so the parent must outlive this object.
         */
        private final DevicesComponentImpl devicesComponentImpl;

        /**
         * Private, so screen components are created only from inside DaggerDevicesComponent, and
         * always with an explicit parent.
         */
        private DevicesScreenComponentImpl(DevicesComponentImpl devicesComponentImpl) {
            // The parent is assigned before any initialize call, so it is already set for them.
            // Moving this line below them would leave the field null while they run.
            this.devicesComponentImpl = devicesComponentImpl;


            // Setup is split across four methods and must run in this order, all before the
            // constructor returns. Every factory method below only reads a provider field and
            // never sets one. If a call is skipped, the matching factories silently wrap null
            // instead of failing here.
            initialize();
            initialize2();
            initialize3();
            initialize4();
        }

        /**
         * Each call returns a new ProviderViewModelFactory around the same provider field. Callers
         * therefore get a fresh factory object every time, but all factories for one type share
         * one provider. Whether a view model instance is reused or rebuilt depends on that
         * provider, not on this method. The same pattern holds for every
         * providerViewModelFactoryOf... method in this class.
         */
        private ProviderViewModelFactory<SmartPlugDeviceViewModel> providerViewModelFactoryOfSmartPlugDeviceViewModel(
            ) {
          return new ProviderViewModelFactory<SmartPlugDeviceViewModel>(smartPlugDeviceViewModelProvider);
        }

        private ProviderViewModelFactory<ChooseDeviceCategoryViewModel> providerViewModelFactoryOfChooseDeviceCategoryViewModel(
            ) {
          return new ProviderViewModelFactory<ChooseDeviceCategoryViewModel>(chooseDeviceCategoryViewModelProvider);
        }

        private ProviderViewModelFactory<TemperatureHumidityPressureViewModel> providerViewModelFactoryOfTemperatureHumidityPressureViewModel(
            ) {
          return new ProviderViewModelFactory<TemperatureHumidityPressureViewModel>(temperatureHumidityPressureViewModelProvider);
        }

        private ProviderViewModelFactory<DeviceViewModel> providerViewModelFactoryOfDeviceViewModel(
            ) {
          return new ProviderViewModelFactory<DeviceViewModel>(deviceViewModelProvider);
        }

        /**
         * Unlike the view model factories, this does not wrap a provider. It calls get() on the
         * parent's repository provider at the moment this method runs and passes the resulting
         * value in. A DeviceInfoFragmentFactory therefore works with whatever repository the
         * provider returned when the factory was made. Calling this method twice calls get()
         * twice.
         */
        private DeviceInfoFragmentFactory deviceInfoFragmentFactory() {
          // Reaches into the parent component's field directly. Both classes are nested in
          // DaggerDevicesComponent, so the parent's members are visible here.
          return new DeviceInfoFragmentFactory(devicesComponentImpl.devicesRepositoryProvider.get());
        }

        private ProviderViewModelFactory<CurrentLocationDevicesViewModel> providerViewModelFactoryOfCurrentLocationDevicesViewModel(
            ) {
          return new ProviderViewModelFactory<CurrentLocationDevicesViewModel>(currentLocationDevicesViewModelProvider);
        }

        private ProviderViewModelFactory<DeviceSensorViewModel> providerViewModelFactoryOfDeviceSensorViewModel(
            ) {
          return new ProviderViewModelFactory<DeviceSensorViewModel>(deviceSensorViewModelProvider);
        }

        private ProviderViewModelFactory<RouterViewModel> providerViewModelFactoryOfRouterViewModel(
            ) {
          return new ProviderViewModelFactory<RouterViewModel>(routerViewModelProvider);
        }

        private ProviderViewModelFactory<LampControlViewModel> providerViewModelFactoryOfLampControlViewModel(
            ) {
          return new ProviderViewModelFactory<LampControlViewModel>(lampControlViewModelProvider);
        }

        private ProviderViewModelFactory<ConditionerViewModel> providerViewModelFactoryOfConditionerViewModel(
            ) {
          return new ProviderViewModelFactory<ConditionerViewModel>(conditionerViewModelProvider);
        }

        private ProviderViewModelFactory<DeviceOfflineViewModel> providerViewModelFactoryOfDeviceOfflineViewModel(
            ) {
          return new ProviderViewModelFactory<DeviceOfflineViewModel>(deviceOfflineViewModelProvider);
        }

        private ProviderViewModelFactory<DeviceSettingsViewModel> providerViewModelFactoryOfDeviceSettingsViewModel(
            ) {
          return new ProviderViewModelFactory<DeviceSettingsViewModel>(deviceSettingsViewModelProvider);
        }

        private ProviderViewModelFactory<DeviceRoomsViewModel> providerViewModelFactoryOfDeviceRoomsViewModel(
            ) {
          return new ProviderViewModelFactory<DeviceRoomsViewModel>(deviceRoomsViewModelProvider);
        }

        private ProviderViewModelFactory<ChooseDeviceCategoryWithPartnerViewModel> providerViewModelFactoryOfChooseDeviceCategoryWithPartnerViewModel(
            ) {
          return new ProviderViewModelFactory<ChooseDeviceCategoryWithPartnerViewModel>(chooseDeviceCategoryWithPartnerViewModelProvider);
        }

        private ProviderViewModelFactory<ChooseDevicesTypeViewModel> providerViewModelFactoryOfChooseDevicesTypeViewModel(
            ) {
          return new ProviderViewModelFactory<ChooseDevicesTypeViewModel>(chooseDevicesTypeViewModelProvider);
        }

        private ProviderViewModelFactory<ThermoheadControlViewModel> providerViewModelFactoryOfThermoheadControlViewModel(
            ) {
          return new ProviderViewModelFactory<ThermoheadControlViewModel>(thermoheadControlViewModelProvider);
        }

        private ProviderViewModelFactory<CalibrationViewModel> providerViewModelFactoryOfCalibrationViewModel(
            ) {
          return new ProviderViewModelFactory<CalibrationViewModel>(calibrationViewModelProvider);
        }

        private ProviderViewModelFactory<RouterInstructionViewModel> providerViewModelFactoryOfRouterInstructionViewModel(
            ) {
          return new ProviderViewModelFactory<RouterInstructionViewModel>(routerInstructionViewModelProvider);
        }

        private ProviderViewModelFactory<RouterPrepareViewModel> providerViewModelFactoryOfRouterPrepareViewModel(
            ) {
          return new ProviderViewModelFactory<RouterPrepareViewModel>(routerPrepareViewModelProvider);
        }

        private ProviderViewModelFactory<RouterQrCodeViewModel> providerViewModelFactoryOfRouterQrCodeViewModel(
            ) {
          return new ProviderViewModelFactory<RouterQrCodeViewModel>(routerQrCodeViewModelProvider);
        }

        private ProviderViewModelFactory<RouterConnectViewModel> providerViewModelFactoryOfRouterConnectViewModel(
            ) {
          return new ProviderViewModelFactory<RouterConnectViewModel>(routerConnectViewModelProvider);
        }

        private ProviderViewModelFactory<RouterFinalViewModel> providerViewModelFactoryOfRouterFinalViewModel(
            ) {
          return new ProviderViewModelFactory<RouterFinalViewModel>(routerFinalViewModelProvider);
        }

        /**
         * WifiListViewModel comes from the wifi manager package rather than the ui.screens tree.
         * It is still provided and wrapped exactly like the screen view models.
         */
        private ProviderViewModelFactory<WifiListViewModel> providerViewModelFactoryOfWifiListViewModel(
            ) {
          return new ProviderViewModelFactory<WifiListViewModel>(wifiListViewModelProvider);
        }

        private ProviderViewModelFactory<TuyaWifiSsidViewModel> providerViewModelFactoryOfTuyaWifiSsidViewModel(
            ) {
          return new ProviderViewModelFactory<TuyaWifiSsidViewModel>(tuyaWifiSsidViewModelProvider);
        }

        private ProviderViewModelFactory<TuyaWifiConnectViewModel> providerViewModelFactoryOfTuyaWifiConnectViewModel(
            ) {
          return new ProviderViewModelFactory<TuyaWifiConnectViewModel>(tuyaWifiConnectViewModelProvider);
        }

        private ProviderViewModelFactory<TuyaNearbyDevicesViewModel> providerViewModelFactoryOfTuyaNearbyDevicesViewModel(
            ) {
          return new ProviderViewModelFactory<TuyaNearbyDevicesViewModel>(tuyaNearbyDevicesViewModelProvider);
        }

        private ProviderViewModelFactory<TuyaGeoViewModel> providerViewModelFactoryOfTuyaGeoViewModel(
            ) {
          return new ProviderViewModelFactory<TuyaGeoViewModel>(tuyaGeoViewModelProvider);
        }

        private ProviderViewModelFactory<ZigbeeDeviceConnectViewModel> providerViewModelFactoryOfZigbeeDeviceConnectViewModel(
            ) {
          return new ProviderViewModelFactory<ZigbeeDeviceConnectViewModel>(zigbeeDeviceConnectViewModelProvider);
        }

        private ProviderViewModelFactory<DsrHubConnectViewModel> providerViewModelFactoryOfDsrHubConnectViewModel(
            ) {
          return new ProviderViewModelFactory<DsrHubConnectViewModel>(dsrHubConnectViewModelProvider);
        }

        private ProviderViewModelFactory<DsrHubConnectionTypeViewModel> providerViewModelFactoryOfDsrHubConnectionTypeViewModel(
            ) {
          return new ProviderViewModelFactory<DsrHubConnectionTypeViewModel>(dsrHubConnectionTypeViewModelProvider);
        }

        private ProviderViewModelFactory<DsrHubInstructionViewModel> providerViewModelFactoryOfDsrHubInstructionViewModel(
            ) {
          return new ProviderViewModelFactory<DsrHubInstructionViewModel>(dsrHubInstructionViewModelProvider);
        }

        private ProviderViewModelFactory<DsrHubViewModel> providerViewModelFactoryOfDsrHubViewModel(
            ) {
          return new ProviderViewModelFactory<DsrHubViewModel>(dsrHubViewModelProvider);
        }

        private ProviderViewModelFactory<DsrAccessPointConnectionViewModel> providerViewModelFactoryOfDsrAccessPointConnectionViewModel(
            ) {
          return new ProviderViewModelFactory<DsrAccessPointConnectionViewModel>(dsrAccessPointConnectionViewModelProvider);
        }

        private ProviderViewModelFactory<DsrHubQrCodeViewModel> providerViewModelFactoryOfDsrHubQrCodeViewModel(
            ) {
          return new ProviderViewModelFactory<DsrHubQrCodeViewModel>(dsrHubQrCodeViewModelProvider);
        }

        private ProviderViewModelFactory<DaichiDeviceConnectViewModel> providerViewModelFactoryOfDaichiDeviceConnectViewModel(
            ) {
          return new ProviderViewModelFactory<DaichiDeviceConnectViewModel>(daichiDeviceConnectViewModelProvider);
        }

        private ProviderViewModelFactory<DaichiEnterPasswordViewModel> providerViewModelFactoryOfDaichiEnterPasswordViewModel(
            ) {
          return new ProviderViewModelFactory<DaichiEnterPasswordViewModel>(daichiEnterPasswordViewModelProvider);
        }

        private ProviderViewModelFactory<DaichiEnterWifiIdViewModel> providerViewModelFactoryOfDaichiEnterWifiIdViewModel(
            ) {
          return new ProviderViewModelFactory<DaichiEnterWifiIdViewModel>(daichiEnterWifiIdViewModelProvider);
        }

        private ProviderViewModelFactory<DaichiNoMyNetworkErrorViewModel> providerViewModelFactoryOfDaichiNoMyNetworkErrorViewModel(
            ) {
          return new ProviderViewModelFactory<DaichiNoMyNetworkErrorViewModel>(daichiNoMyNetworkErrorViewModelProvider);
        }

        private ProviderViewModelFactory<ChooseDeviceLocationViewModel> providerViewModelFactoryOfChooseDeviceLocationViewModel(
            ) {
          return new ProviderViewModelFactory<ChooseDeviceLocationViewModel>(chooseDeviceLocationViewModelProvider);
        }

        private ProviderViewModelFactory<LocationAppliedViewModel> providerViewModelFactoryOfLocationAppliedViewModel(
            ) {
          return new ProviderViewModelFactory<LocationAppliedViewModel>(locationAppliedViewModelProvider);
        }

        private ProviderViewModelFactory<NoDeviceLocationViewModel> providerViewModelFactoryOfNoDeviceLocationViewModel(
            ) {
          return new ProviderViewModelFactory<NoDeviceLocationViewModel>(noDeviceLocationViewModelProvider);
        }

        private ProviderViewModelFactory<NoLocationDeviceViewModel> providerViewModelFactoryOfNoLocationDeviceViewModel(
            ) {
          return new ProviderViewModelFactory<NoLocationDeviceViewModel>(noLocationDeviceViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerConnectViewModel> providerViewModelFactoryOfDoorOpenerConnectViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerConnectViewModel>(doorOpenerConnectViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerEnterPasswordViewModel> providerViewModelFactoryOfDoorOpenerEnterPasswordViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerEnterPasswordViewModel>(doorOpenerEnterPasswordViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerControlViewModel> providerViewModelFactoryOfDoorOpenerControlViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerControlViewModel>(doorOpenerControlViewModelProvider);
        }

        /**
         * This factory follows the same pattern as the other door opener screens. Its view model
         * is obtained through this component like any other screen.
         */
        private ProviderViewModelFactory<DoorOpenerIncomingTelecomCallViewModel> providerViewModelFactoryOfDoorOpenerIncomingTelecomCallViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerIncomingTelecomCallViewModel>(doorOpenerIncomingTelecomCallViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerPermissionsViewModel> providerViewModelFactoryOfDoorOpenerPermissionsViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerPermissionsViewModel>(doorOpenerPermissionsViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerSettingsViewModel> providerViewModelFactoryOfDoorOpenerSettingsViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerSettingsViewModel>(doorOpenerSettingsViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerAboutViewModel> providerViewModelFactoryOfDoorOpenerAboutViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerAboutViewModel>(doorOpenerAboutViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerVolumeSettingsViewModel> providerViewModelFactoryOfDoorOpenerVolumeSettingsViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerVolumeSettingsViewModel>(doorOpenerVolumeSettingsViewModelProvider);
        }
    }
}
