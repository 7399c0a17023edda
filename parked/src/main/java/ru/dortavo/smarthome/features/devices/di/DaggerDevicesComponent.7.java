package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Provider;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiListFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control.ConditionerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlAnalyticsEventsMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.SpiHumidifierControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.SpiHumidifierControlViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer.RemoveTimerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer.RemoveTimerViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.kettle.KettleControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.kettle.KettleControlViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUiMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure.TemperatureHumidityPressureFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control.ThermoheadControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner.VacuumCleanerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner.VacuumCleanerViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryWithPartnerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDevicesTypeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode.ReadQrCodeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode.ReadQrCodeViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword.DaichiEnterPasswordFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect.DsrHubConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype.DsrHubConnectionTypeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrAccessPointConnectionFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo.TuyaGeoFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices.TuyaNearbyDevicesFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect.TuyaWifiConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiSsidFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume.DoorOpenerVolumeSettingsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume.DoorOpenerVolumeSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind.ExternalDeviceBindingViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind.ExternalDeviceBindingViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom.ExternalDeviceSelectRoomViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom.ExternalDeviceSelectRoomViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultUiFactory_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.InitialSyncExternalDevicesUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.InitialSyncExternalDevicesUseCase_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.InitialSyncPartnerDevicesNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.InitialSyncPartnerDevicesNavigator_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount.ExternalDeviceUnbindAccountViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount.ExternalDeviceUnbindAccountViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.router.RouterFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesFragment;

public final class DaggerDevicesComponent {

  /**
   * Screen-level component that serves the device screens. It keeps its own providers for screen
   * view models and helpers, and takes every shared dependency (repositories, router, logs
   * manager, resources) from the enclosing devices component.
   */
  private static final class DevicesScreenComponentImpl implements DevicesScreenComponent {
    /**
     * Parent component through which every shared provider below is reached. It is final and read
     * on every provider assignment, so it must be set before any initialize step runs.
     */
    private final DevicesComponentImpl devicesComponentImpl;

    /**
     * The provider fields are not final because they are assigned after construction, in
     * initialize4. Until then each holds null, and any read before that point passes null on to a
     * factory.
     */
    private Provider<HumidifierControlViewModel> humidifierControlViewModelProvider;

    private Provider<SelectModeViewModel> selectModeViewModelProvider;

    private Provider<DoorOpenerVolumeSettingsViewModel> doorOpenerVolumeSettingsViewModelProvider;

    private Provider<DeviceSettingsInfoViewModel> deviceSettingsInfoViewModelProvider;

    private Provider<RemoveTimerViewModel> removeTimerViewModelProvider;

    private Provider<ReadQrCodeViewModel> readQrCodeViewModelProvider;

    private Provider<InitialSyncExternalDevicesUseCase> initialSyncExternalDevicesUseCaseProvider;

    private Provider<InitialSyncPartnerDevicesNavigator> initialSyncPartnerDevicesNavigatorProvider;

    private Provider<ExternalDeviceBindingViewModel> externalDeviceBindingViewModelProvider;

    private Provider<AboutPartnerViewModel> aboutPartnerViewModelProvider;

    private Provider<PartnerLinkSyncResultViewModel> partnerLinkSyncResultViewModelProvider;

    private Provider<ExternalDeviceSelectRoomViewModel> externalDeviceSelectRoomViewModelProvider;

    private Provider<ExternalDeviceUnbindAccountViewModel> externalDeviceUnbindAccountViewModelProvider;

    /**
     * Read by the vacuum cleaner view model factory in initialize4 but never assigned there. It
     * must already hold a provider before initialize4 runs, or that view model's factory is built
     * with null.
     */
    private Provider<DeviceOfflineUiMapper> deviceOfflineUiMapperProvider;

    private Provider<VacuumCleanerViewModel> vacuumCleanerViewModelProvider;

    private Provider<KettleControlViewModel> kettleControlViewModelProvider;

    /**
     * Read by the door opener about view model factory in initialize4 but never assigned there. As
     * with deviceOfflineUiMapperProvider, it must be set before initialize4 runs.
     */
    private Provider<DoorOpenerAboutContentHolder> doorOpenerAboutContentHolderProvider;

    private Provider<DoorOpenerAboutViewModel> doorOpenerAboutViewModelProvider;

    private Provider<SpiHumidifierControlViewModel> spiHumidifierControlViewModelProvider;

    /**
     * Each inject overload only forwards to a matching member-injection helper. Java picks the
     * overload from the fragment's static type, so a fragment type with no overload here cannot be
     * injected through this component.
     */
    @Override
    public void inject(DeviceSettingsFragment fragment) {
      injectDeviceSettingsFragment(fragment);
    }

    @Override
    public void inject(DeviceSensorFragment fragment) {
      injectDeviceSensorFragment(fragment);
    }

    @Override
    public void inject(TemperatureHumidityPressureFragment fragment) {
      injectTemperatureHumidityPressureFragment(fragment);
    }

    @Override
    public void inject(ConditionerFragment fragment) {
      injectConditionerFragment(fragment);
    }

    @Override
    public void inject(DaichiEnterPasswordFragment fragment) {
      injectDaichiEnterPasswordFragment(fragment);
    }

    @Override
    public void inject(DsrAccessPointConnectionFragment fragment) {
      injectDsrAccessPointConnectionFragment(fragment);
    }

    @Override
    public void inject(ChooseDevicesTypeFragment fragment) {
      injectChooseDevicesTypeFragment(fragment);
    }

    @Override
    public void inject(DeviceFragment fragment) {
      injectDeviceFragment(fragment);
    }

    @Override
    public void inject(RouterFinalFragment fragment) {
      injectRouterFinalFragment(fragment);
    }

    @Override
    public void inject(SmartPlugDeviceFragment fragment) {
      injectSmartPlugDeviceFragment(fragment);
    }

    @Override
    public void inject(DeviceOfflineFragment fragment) {
      injectDeviceOfflineFragment(fragment);
    }

    @Override
    public void inject(CurrentLocationDevicesFragment fragment) {
      injectCurrentLocationDevicesFragment(fragment);
    }

    @Override
    public void inject(RouterInstructionFragment fragment) {
      injectRouterInstructionFragment(fragment);
    }

    @Override
    public void inject(DeviceRoomsFragment fragment) {
      injectDeviceRoomsFragment(fragment);
    }

    @Override
    public void inject(DsrHubFragment fragment) {
      injectDsrHubFragment(fragment);
    }

    @Override
    public void inject(TuyaWifiConnectFragment fragment) {
      injectTuyaWifiConnectFragment(fragment);
    }

    @Override
    public void inject(DaichiDeviceConnectFragment fragment) {
      injectDaichiDeviceConnectFragment(fragment);
    }

    @Override
    public void inject(RouterFragment fragment) {
      injectRouterFragment(fragment);
    }

    @Override
    public void inject(CalibrationFragment fragment) {
      injectCalibrationFragment(fragment);
    }

    @Override
    public void inject(ChooseDeviceCategoryWithPartnerFragment fragment) {
      injectChooseDeviceCategoryWithPartnerFragment(fragment);
    }

    @Override
    public void inject(RouterConnectFragment fragment) {
      injectRouterConnectFragment(fragment);
    }

    @Override
    public void inject(ThermoheadControlFragment fragment) {
      injectThermoheadControlFragment(fragment);
    }

    @Override
    public void inject(ChooseDeviceCategoryFragment fragment) {
      injectChooseDeviceCategoryFragment(fragment);
    }

    @Override
    public void inject(TuyaGeoFragment fragment) {
      injectTuyaGeoFragment(fragment);
    }

    @Override
    public void inject(RouterQrCodeFragment fragment) {
      injectRouterQrCodeFragment(fragment);
    }

    @Override
    public void inject(TuyaWifiSsidFragment fragment) {
      injectTuyaWifiSsidFragment(fragment);
    }

    @Override
    public void inject(DsrHubQrCodeFragment fragment) {
      injectDsrHubQrCodeFragment(fragment);
    }

    @Override
    public void inject(DsrHubInstructionFragment fragment) {
      injectDsrHubInstructionFragment(fragment);
    }

    @Override
    public void inject(WifiListFragment fragment) {
      injectWifiListFragment(fragment);
    }

    @Override
    public void inject(ZigbeeDeviceConnectFragment fragment) {
      injectZigbeeDeviceConnectFragment(fragment);
    }

    @Override
    public void inject(DsrHubConnectFragment fragment) {
      injectDsrHubConnectFragment(fragment);
    }

    @Override
    public void inject(TuyaNearbyDevicesFragment fragment) {
      injectTuyaNearbyDevicesFragment(fragment);
    }

    @Override
    public void inject(RouterPrepareFragment fragment) {
      injectRouterPrepareFragment(fragment);
    }

    @Override
    public void inject(DsrHubConnectionTypeFragment fragment) {
      injectDsrHubConnectionTypeFragment(fragment);
    }

    @Override
    public void inject(LampControlFragment fragment) {
      injectLampControlFragment(fragment);
    }

    /**
     * Builds this component's view model and helper providers. The method passes the current value
     * of a field, not the field itself. So a provider that another provider depends on must be
     * assigned first. The order below is load-bearing wherever a field of this class is read, and
     * independent lines may be reordered freely. Arguments to each create call are positional and
     * must follow that factory's parameter order. Router and logs manager come last in every view
     * model factory here.
     */
    private void initialize4() {
      // Depends on doorOpenerAboutContentHolderProvider, which initialize4 does not set. Moving
      // this assignment ahead of the code that sets that field would capture null.
      this.doorOpenerAboutViewModelProvider = DoorOpenerAboutViewModel_Factory.create(doorOpenerAboutContentHolderProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.doorOpenerVolumeSettingsViewModelProvider = DoorOpenerVolumeSettingsViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.selectModeViewModelProvider = SelectModeViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // The analytics mapper factory is created inline and not kept in a field. This view model is
      // the only holder of that factory instance.
      this.humidifierControlViewModelProvider = HumidifierControlViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getFeatureToggleProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, HumidifierControlAnalyticsEventsMapper_Factory.create(), devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // The info mapper is supplied from a fresh factory created inline. Other view models that
      // need it would not share this factory instance.
      this.deviceSettingsInfoViewModelProvider = DeviceSettingsInfoViewModel_Factory.create(devicesComponentImpl.getResourcesProvider, DeviceSettingsInfoMapper_Factory.create(), devicesComponentImpl.getFeatureToggleProvider, devicesComponentImpl.getCopyToClipboardHandlerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.removeTimerViewModelProvider = RemoveTimerViewModel_Factory.create(devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.readQrCodeViewModelProvider = ReadQrCodeViewModel_Factory.create(devicesComponentImpl.getPermissionRequesterProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.initialSyncExternalDevicesUseCaseProvider = InitialSyncExternalDevicesUseCase_Factory.create(devicesComponentImpl.partnerLinkRepositoryProvider, devicesComponentImpl.getLocationsRepositoryProvider);
      this.initialSyncPartnerDevicesNavigatorProvider = InitialSyncPartnerDevicesNavigator_Factory.create(devicesComponentImpl.getRouterProvider);
      // Mixes screen-level providers assigned just above (initial sync use case and navigator)
      // with parent-level ones such as integration and partner content holder. Only the two
      // screen-level fields are order-sensitive within this method.
      this.externalDeviceBindingViewModelProvider = ExternalDeviceBindingViewModel_Factory.create(devicesComponentImpl.integrationRepositoryProvider, devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.partnerContentHolderProvider, initialSyncExternalDevicesUseCaseProvider, initialSyncPartnerDevicesNavigatorProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Uses the parent's additional-sync use case and navigator, not the initial-sync pair above.
      // No field of this class is read, so the line does not depend on order within this method.
      this.aboutPartnerViewModelProvider = AboutPartnerViewModel_Factory.create(devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.getImageLoaderProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.additionalSyncExternalDevicesUseCaseProvider, devicesComponentImpl.additionalSyncPartnerDevicesNavigatorProvider, devicesComponentImpl.partnerContentHolderProvider, devicesComponentImpl.getAppConfigProvider, devicesComponentImpl.externalAppLinkNavigatorProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // The sync result UI factory is created inline, as with the humidifier mapper. The remaining
      // arguments come from the parent component.
      this.partnerLinkSyncResultViewModelProvider = PartnerLinkSyncResultViewModel_Factory.create(PartnerLinkSyncResultUiFactory_Factory.create(), devicesComponentImpl.externalAppLinkNavigatorProvider, devicesComponentImpl.partnerContentHolderProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.externalDeviceSelectRoomViewModelProvider = ExternalDeviceSelectRoomViewModel_Factory.create(devicesComponentImpl.getRoomsRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getImageLoaderProvider, devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.partnerLinkRepositoryProvider, devicesComponentImpl.getAppConfigProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.externalDeviceUnbindAccountViewModelProvider = ExternalDeviceUnbindAccountViewModel_Factory.create(devicesComponentImpl.getResourcesProvider, devicesComponentImpl.partnerLinkRepositoryProvider, devicesComponentImpl.partnerContentHolderProvider, devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.getToastEventsEmitterProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Depends on deviceOfflineUiMapperProvider, a field of this class that is not assigned in
      // initialize4. It must be set earlier, or this factory captures null. The kettle and partner
      // humidifier view models below take the same refresh use case but no offline mapper.
      this.vacuumCleanerViewModelProvider = VacuumCleanerViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.externalDeviceStateRefreshUseCaseProvider, deviceOfflineUiMapperProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.kettleControlViewModelProvider = KettleControlViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.externalDeviceStateRefreshUseCaseProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.spiHumidifierControlViewModelProvider = SpiHumidifierControlViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.externalDeviceStateRefreshUseCaseProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
    }
  }
}
