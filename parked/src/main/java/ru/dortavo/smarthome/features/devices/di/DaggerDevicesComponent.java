package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.dortavo.smarthome.features.devices.domain.usecase.DaichiConnectUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeleteDsrHubUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectionUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInfoUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInstructionUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.GetawayCreateUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.RouterCreateUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.TrackAvailableDeviceCategoriesUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.ZigbeeConnectUsecase;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiListViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceInfoHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control.ConditionerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.SpiHumidifierControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer.RemoveTimerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.kettle.KettleControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUiMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorUiMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure.TemperatureHumidityPressureViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control.ThermoheadControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner.VacuumCleanerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryWithPartnerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDevicesTypeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.DeviceCategoriesContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerDeviceConnectUiResolver;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage.DoorOpenerEnterPasswordViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode.ReadQrCodeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectUiResolver;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword.DaichiEnterPasswordViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid.DaichiEnterWifiIdViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror.DaichiNoMyNetworkErrorViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect.DsrHubConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype.DsrHubConnectionTypeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrAccessPointConnectionViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrHostFinder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.PermissionsScreenNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo.TuyaGeoViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices.TuyaNearbyDevicesViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect.TuyaWifiConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiSsidViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiValidator;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectUiResolver;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied.LocationAppliedViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo.NoDeviceLocationViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.TelecomCallBroadcast;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.TelecomCallBroadcast_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service.DoorOpenerTelecomCallService;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service.DoorOpenerTelecomCallServiceController;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service.DoorOpenerTelecomCallService_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom.DoorOpenerIncomingTelecomCallViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume.DoorOpenerVolumeSettingsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind.ExternalDeviceBindingViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom.ExternalDeviceSelectRoomViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.InitialSyncExternalDevicesUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.InitialSyncPartnerDevicesNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount.ExternalDeviceUnbindAccountViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.router.RouterViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesViewModel;

/**
 * Entry point for building the devices component. It is final with a private constructor, so the
 * only way in is builder().
 */
public final class DaggerDevicesComponent {
  /**
   * Never instantiated; the class only groups the builder and the component implementations nested
   * in it.
   */
  private DaggerDevicesComponent() {
  }

  /**
   * Each call returns a fresh Builder, so two callers never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Component that injects DoorOpenerTelecomCallService. It has no bindings of its own: everything
   * it hands out is taken from the enclosing DevicesComponentImpl it was created with, so it must
   * not outlive that parent.
   */
  private static final class DoorOpenerCallServiceComponentImpl implements DoorOpenerCallServiceComponent {
    private final DoorOpenerCallServiceComponentImpl doorOpenerCallServiceComponentImpl = this;

    private final DevicesComponentImpl devicesComponentImpl;

    /**
     * The parent reference is the only state. All dependency lookups go through it, so the parent
     * must be fully set up before inject is called.
     */
    private DoorOpenerCallServiceComponentImpl(DevicesComponentImpl devicesComponentImpl) {


      this.devicesComponentImpl = devicesComponentImpl;



    }

    /**
     * Builds a new controller on every call, so each injected service gets its own
     * DoorOpenerTelecomCallServiceController. The collaborators still come from the parent, so any
     * sharing between services depends on how the parent provides them. The arguments are
     * positional and must stay in the order the controller's constructor declares. The permission
     * checker and toast emitter come straight from devicesDependencies and are wrapped in
     * checkNotNullFromComponent. If either getter returns null, a NullPointerException is thrown
     * here, instead of a null reaching the controller. The repository and ringtone player are read
     * through their providers with get() at this moment, not cached in this component.
     */
    private DoorOpenerTelecomCallServiceController doorOpenerTelecomCallServiceController(
        ) {
      return new DoorOpenerTelecomCallServiceController(devicesComponentImpl.getCallController(), devicesComponentImpl.telecomCallNotificationManager(), Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getPermissionChecker()), devicesComponentImpl.doorOpenerCallRepositoryProvider.get(), devicesComponentImpl.callManager(), Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getToastEventsEmitter()), devicesComponentImpl.provideRingtonePlayerProvider.get());
    }

    /**
     * Fills the service's injectable members in place. The instance returned by the helper is not
     * used, because the caller already holds the same object.
     */
    @Override
    public void inject(DoorOpenerTelecomCallService service) {
      injectDoorOpenerTelecomCallService(service);
    }

    /**
     * Only the call-service controller is set on the service. Anything else the service needs must
     * come from this controller or from the service itself. The same instance that was passed in
     * is returned, not a copy.
     */
    private DoorOpenerTelecomCallService injectDoorOpenerTelecomCallService(
        DoorOpenerTelecomCallService instance) {
      DoorOpenerTelecomCallService_MembersInjector.injectCallServiceController(instance, doorOpenerTelecomCallServiceController());
      return instance;
    }
  }

  /**
   * Component that injects TelecomCallBroadcast. Like the call-service component, it owns nothing
   * and reads every dependency from the parent DevicesComponentImpl it was built with.
   */
  private static final class DoorOpenerCallBroadcastComponentImpl implements DoorOpenerCallBroadcastComponent {
    private final DoorOpenerCallBroadcastComponentImpl doorOpenerCallBroadcastComponentImpl = this;

    private final DevicesComponentImpl devicesComponentImpl;

    /**
     * The parent reference is the only state, so the broadcast sees whatever call controller and
     * notification manager the parent supplies at injection time.
     */
    private DoorOpenerCallBroadcastComponentImpl(DevicesComponentImpl devicesComponentImpl) {


      this.devicesComponentImpl = devicesComponentImpl;



    }

    /**
     * Injection happens in place on the receiver passed in; the helper's return value is dropped.
     */
    @Override
    public void inject(TelecomCallBroadcast broadcast) {
      injectTelecomCallBroadcast(broadcast);
    }

    /**
     * Sets two members on the broadcast: the call controller first, then the notification manager.
     * Both are read from the parent during this call, so a broadcast injected later may get
     * different objects if the parent does not keep them as single instances.
     */
    private TelecomCallBroadcast injectTelecomCallBroadcast(TelecomCallBroadcast instance) {
      // Same parent call used by the call-service controller. Whether the broadcast and the
      // service end up with one shared controller depends on how the parent supplies it.
      TelecomCallBroadcast_MembersInjector.injectCallController(instance, devicesComponentImpl.getCallController());
      // Same notification-manager source as the call-service controller.
      TelecomCallBroadcast_MembersInjector.injectNotificationManager(instance, devicesComponentImpl.telecomCallNotificationManager());
      return instance;
    }
  }

  /**
   * Screen-level component. It holds one Provider per view model, content holder, mapper,
   * resolver, navigator and use case used by the device screens. Each get() on a field yields the
   * object for that binding, so a screen can ask for its view model when it needs one rather than
   * at component creation. The fields are not final, so none of them may be read until it has been
   * assigned.
   */
  private static final class DevicesScreenComponentImpl implements DevicesScreenComponent {
    private Provider<DeviceViewModel> deviceViewModelProvider;

    private Provider<CurrentLocationDevicesViewModel> currentLocationDevicesViewModelProvider;

    private Provider<ExternalDeviceUnbindAccountViewModel> externalDeviceUnbindAccountViewModelProvider;

    private Provider<ChooseDeviceCategoryViewModel> chooseDeviceCategoryViewModelProvider;

    private Provider<ChooseDeviceCategoryWithPartnerViewModel> chooseDeviceCategoryWithPartnerViewModelProvider;

    private Provider<ChooseDevicesTypeViewModel> chooseDevicesTypeViewModelProvider;

    /**
     * Shared state for the connect flows (Tuya, Daichi, DSR hub, router, door opener, Zigbee) is
     * exposed through this holder's provider.
     */
    private Provider<ConnectionInfoHolder> connectionInfoHolderProvider;

    private Provider<DeviceCategoriesContentHolder> deviceCategoriesContentHolderProvider;

    /**
     * Device screens reach the current device's data through this holder's provider.
     */
    private Provider<DeviceInfoHolder> deviceInfoHolderProvider;

    private Provider<DsrHubConnectViewModel> dsrHubConnectViewModelProvider;

    private Provider<LampControlViewModel> lampControlViewModelProvider;

    private Provider<DeleteDsrHubUseCase> deleteDsrHubUseCaseProvider;

    private Provider<DeviceSettingsInfoViewModel> deviceSettingsInfoViewModelProvider;

    private Provider<DeviceOfflineViewModel> deviceOfflineViewModelProvider;

    private Provider<DsrHubViewModel> dsrHubViewModelProvider;

    private Provider<AboutPartnerViewModel> aboutPartnerViewModelProvider;

    private Provider<ReadQrCodeViewModel> readQrCodeViewModelProvider;

    private Provider<ThermoheadControlViewModel> thermoheadControlViewModelProvider;

    private Provider<TemperatureHumidityPressureViewModel> temperatureHumidityPressureViewModelProvider;

    private Provider<VacuumCleanerViewModel> vacuumCleanerViewModelProvider;

    private Provider<TuyaWifiConnectViewModel> tuyaWifiConnectViewModelProvider;

    private Provider<TuyaNearbyDevicesViewModel> tuyaNearbyDevicesViewModelProvider;

    private Provider<RemoveTimerViewModel> removeTimerViewModelProvider;

    private Provider<ZigbeeDeviceConnectUiResolver> zigbeeDeviceConnectUiResolverProvider;

    private Provider<SmartPlugDeviceViewModel> smartPlugDeviceViewModelProvider;

    private Provider<ChooseDeviceLocationContentHolder> chooseDeviceLocationContentHolderProvider;

    private Provider<ChooseDeviceLocationViewModel> chooseDeviceLocationViewModelProvider;

    private Provider<DsrHubInstructionViewModel> dsrHubInstructionViewModelProvider;

    private Provider<DeviceSettingsViewModel> deviceSettingsViewModelProvider;

    /**
     * Settings screens use this holder; DeviceSettingsViewModel and DeviceSettingsInfoViewModel
     * each have their own provider above.
     */
    private Provider<DeviceSettingsHolder> deviceSettingsHolderProvider;

    private Provider<ExternalDeviceBindingViewModel> externalDeviceBindingViewModelProvider;

    private Provider<TuyaGeoViewModel> tuyaGeoViewModelProvider;

    private Provider<DaichiDeviceConnectUiResolver> daichiDeviceConnectUiResolverProvider;

    /**
     * The validator has its own provider, separate from TuyaWifiSsidViewModel, so it can be
     * requested on its own.
     */
    private Provider<TuyaWifiValidator> tuyaWifiValidatorProvider;

    private Provider<TuyaWifiSsidViewModel> tuyaWifiSsidViewModelProvider;

    private Provider<DaichiEnterWifiIdViewModel> daichiEnterWifiIdViewModelProvider;

    private Provider<DaichiNoMyNetworkErrorViewModel> daichiNoMyNetworkErrorViewModelProvider;

    private Provider<DaichiEnterPasswordViewModel> daichiEnterPasswordViewModelProvider;

    private Provider<DoorOpenerDeviceConnectUiResolver> doorOpenerDeviceConnectUiResolverProvider;

    private Provider<DoorOpenerEnterPasswordViewModel> doorOpenerEnterPasswordViewModelProvider;

    private Provider<DoorOpenerControlViewModel> doorOpenerControlViewModelProvider;

    private Provider<DoorOpenerSettingsViewModel> doorOpenerSettingsViewModelProvider;

    private Provider<DeviceSensorViewModel> deviceSensorViewModelProvider;

    private Provider<NoDeviceLocationViewModel> noDeviceLocationViewModelProvider;

    private Provider<RouterViewModel> routerViewModelProvider;

    private Provider<LocationAppliedViewModel> locationAppliedViewModelProvider;

    private Provider<DsrAccessPointConnectionViewModel> dsrAccessPointConnectionViewModelProvider;

    private Provider<DsrHubConnectionTypeViewModel> dsrHubConnectionTypeViewModelProvider;

    private Provider<InitialSyncPartnerDevicesNavigator> initialSyncPartnerDevicesNavigatorProvider;

    private Provider<ConditionerViewModel> conditionerViewModelProvider;

    private Provider<CalibrationViewModel> calibrationViewModelProvider;

    private Provider<NoLocationDeviceViewModel> noLocationDeviceViewModelProvider;

    private Provider<InitialSyncExternalDevicesUseCase> initialSyncExternalDevicesUseCaseProvider;

    private Provider<PermissionsScreenNavigator> permissionsScreenNavigatorProvider;

    private Provider<SpiHumidifierControlViewModel> spiHumidifierControlViewModelProvider;

    private Provider<DeviceSensorUiMapper> deviceSensorUiMapperProvider;

    private Provider<DaichiConnectUseCase> daichiConnectUseCaseProvider;

    private Provider<DoorOpenerAboutViewModel> doorOpenerAboutViewModelProvider;

    private Provider<DoorOpenerAboutContentHolder> doorOpenerAboutContentHolderProvider;

    private Provider<DoorOpenerVolumeSettingsViewModel> doorOpenerVolumeSettingsViewModelProvider;

    private Provider<DoorOpenerSettingsContentHolder> doorOpenerSettingsContentHolderProvider;

    private Provider<DoorOpenerControlContentHolder> doorOpenerControlContentHolderProvider;

    private Provider<RouterInstructionContentHolder> routerInstructionContentHolderProvider;

    private Provider<DeviceOfflineUiMapper> deviceOfflineUiMapperProvider;

    private Provider<DsrHubQrCodeViewModel> dsrHubQrCodeViewModelProvider;

    /**
     * The access-point connection screen can get the host finder from this provider independently
     * of its view model.
     */
    private Provider<DsrHostFinder> dsrHostFinderProvider;

    private Provider<DaichiDeviceConnectViewModel> daichiDeviceConnectViewModelProvider;

    private Provider<RouterConnectViewModel> routerConnectViewModelProvider;

    private Provider<RouterQrCodeViewModel> routerQrCodeViewModelProvider;

    private Provider<ZigbeeConnectUsecase> zigbeeConnectUsecaseProvider;

    private Provider<DoorOpenerConnectViewModel> doorOpenerConnectViewModelProvider;

    /**
     * The name GetawayCreateUseCase is spelled as the type declares it; it is a different type
     * from RouterCreateUseCase below.
     */
    private Provider<GetawayCreateUseCase> getawayCreateUseCaseProvider;

    private Provider<RouterFinalViewModel> routerFinalViewModelProvider;

    private Provider<DeviceRoomsContentHolder> deviceRoomsContentHolderProvider;

    private Provider<DeviceRoomsViewModel> deviceRoomsViewModelProvider;

    private Provider<RouterInstructionViewModel> routerInstructionViewModelProvider;

    private Provider<RouterPrepareViewModel> routerPrepareViewModelProvider;

    private Provider<ExternalDeviceSelectRoomViewModel> externalDeviceSelectRoomViewModelProvider;

    private Provider<HumidifierControlViewModel> humidifierControlViewModelProvider;

    private Provider<RouterCreateUseCase> routerCreateUseCaseProvider;

    private Provider<WifiListViewModel> wifiListViewModelProvider;

    private Provider<SelectModeViewModel> selectModeViewModelProvider;

    private Provider<TrackAvailableDeviceCategoriesUseCase> trackAvailableDeviceCategoriesUseCaseProvider;

    private Provider<DsrHubConnectUseCase> dsrHubConnectUseCaseProvider;

    private Provider<DsrHubConnectionUseCase> dsrHubConnectionUseCaseProvider;

    private Provider<DsrHubInfoUseCase> dsrHubInfoUseCaseProvider;

    private Provider<DsrHubInstructionUseCase> dsrHubInstructionUseCaseProvider;

    /**
     * The incoming-call screen's view model is provided here, while the call service and broadcast
     * use the two components above.
     */
    private Provider<DoorOpenerIncomingTelecomCallViewModel> doorOpenerIncomingTelecomCallViewModelProvider;

    private Provider<DoorOpenerPermissionsViewModel> doorOpenerPermissionsViewModelProvider;

    private Provider<KettleControlViewModel> kettleControlViewModelProvider;

    private Provider<PartnerLinkSyncResultViewModel> partnerLinkSyncResultViewModelProvider;

  }
}
