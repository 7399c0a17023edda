/*
 * Declares a Dagger subcomponent that only does members injection. Each inject overload has the
 * generated implementation fill the @Inject fields and methods of a given devices-feature fragment
 * from the bindings this subcomponent can reach. The interface declares no factory or builder, so
 * an instance is obtained through its parent component. The @PerScreen annotation ties scoped
 * bindings to that one instance. A new screen needs its own overload here before it calls inject.
 */
package ru.dortavo.smarthome.features.devices.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiListFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control.ConditionerFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.SpiHumidifierControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer.RemoveTimerFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.kettle.KettleControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure.TemperatureHumidityPressureFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control.ThermoheadControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner.VacuumCleanerFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryWithPartnerFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDevicesTypeFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage.DoorOpenerEnterPasswordFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode.ReadQrCodeFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword.DaichiEnterPasswordFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid.DaichiEnterWifiIdFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror.DaichiNoMyNetworkErrorFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect.DsrHubConnectFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype.DsrHubConnectionTypeFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrAccessPointConnectionFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo.TuyaGeoFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices.TuyaNearbyDevicesFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect.TuyaWifiConnectFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiSsidFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied.LocationAppliedFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo.NoDeviceLocationFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom.DoorOpenerIncomingTelecomCallFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume.DoorOpenerVolumeSettingsFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubFragment
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerFragment
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind.ExternalDeviceBindingFragment
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom.ExternalDeviceSelectRoomFragment
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultFragment
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount.ExternalDeviceUnbindAccountFragment
import ru.dortavo.smarthome.features.devices.ui.screens.router.RouterFragment
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeFragment
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesFragment
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.RoomDevicesFragment

@Subcomponent
@PerScreen
interface DevicesScreenComponent {

    fun inject(screen: WifiListFragment)

    /**
     * If a screen extends DeviceFragment and has no overload of its own, the call resolves here.
     * Then only the members declared in DeviceFragment and its supertypes are injected.
     */
    fun inject(screen: DeviceFragment)

    fun inject(screen: ConditionerFragment)

    fun inject(screen: HumidifierControlFragment)

    fun inject(screen: SpiHumidifierControlFragment)

    fun inject(screen: RemoveTimerFragment)

    fun inject(screen: KettleControlFragment)

    fun inject(screen: LampControlFragment)

    /**
     * Calling inject twice on the same fragment assigns every injected member again. Unscoped
     * bindings yield new objects, while scoped ones return the instance this component already
     * holds.
     */
    fun inject(screen: DeviceOfflineFragment)

    fun inject(screen: DeviceSensorFragment)

    fun inject(screen: SmartPlugDeviceFragment)

    fun inject(screen: TemperatureHumidityPressureFragment)

    fun inject(screen: CalibrationFragment)

    fun inject(screen: ThermoheadControlFragment)

    fun inject(screen: VacuumCleanerFragment)

    fun inject(screen: ChooseDeviceCategoryFragment)

    fun inject(screen: ChooseDeviceCategoryWithPartnerFragment)

    fun inject(screen: ChooseDevicesTypeFragment)

    /**
     * The door-opener call broadcast and call service are injected through the other subcomponents
     * in this package. Objects scoped to an instance of this interface are not handed to them.
     */
    fun inject(screen: DoorOpenerConnectFragment)

    fun inject(screen: DoorOpenerEnterPasswordFragment)

    fun inject(screen: ReadQrCodeFragment)

    fun inject(screen: DaichiDeviceConnectFragment)

    fun inject(screen: DaichiEnterPasswordFragment)

    fun inject(screen: DaichiEnterWifiIdFragment)

    fun inject(screen: DaichiNoMyNetworkErrorFragment)

    fun inject(screen: DsrHubConnectFragment)

    fun inject(screen: DsrHubConnectionTypeFragment)

    fun inject(screen: DsrAccessPointConnectionFragment)

    fun inject(screen: DsrHubInstructionFragment)

    fun inject(screen: DsrHubQrCodeFragment)

    fun inject(screen: RouterConnectFragment)

    fun inject(screen: RouterFinalFragment)

    fun inject(screen: RouterInstructionFragment)

    fun inject(screen: RouterPrepareFragment)

    fun inject(screen: RouterQrCodeFragment)

    fun inject(screen: TuyaGeoFragment)

    fun inject(screen: TuyaNearbyDevicesFragment)

    fun inject(screen: TuyaWifiConnectFragment)

    fun inject(screen: TuyaWifiSsidFragment)

    fun inject(screen: ZigbeeDeviceConnectFragment)

    fun inject(screen: ChooseDeviceLocationFragment)

    fun inject(screen: LocationAppliedFragment)

    fun inject(screen: NoLocationDeviceFragment)

    fun inject(screen: NoDeviceLocationFragment)

    fun inject(screen: DeviceRoomsFragment)

    fun inject(screen: DeviceSettingsFragment)

    fun inject(screen: DeviceSettingsInfoFragment)

    /**
     * This fragment gets only the bindings visible to this subcomponent, not those of the
     * component that injects the call service.
     */
    fun inject(screen: DoorOpenerIncomingTelecomCallFragment)

    fun inject(screen: DoorOpenerControlFragment)

    fun inject(screen: DoorOpenerPermissionsFragment)

    fun inject(screen: DoorOpenerSettingsFragment)

    fun inject(screen: DoorOpenerAboutFragment)

    fun inject(screen: DoorOpenerVolumeSettingsFragment)

    fun inject(screen: DsrHubFragment)

    fun inject(screen: AboutPartnerFragment)

    fun inject(screen: ExternalDeviceBindingFragment)

    fun inject(screen: ExternalDeviceSelectRoomFragment)

    fun inject(screen: PartnerLinkSyncResultFragment)

    fun inject(screen: ExternalDeviceUnbindAccountFragment)

    /**
     * Each overload gets its own generated members injector, so the order of the declarations here
     * has no effect on behavior.
     */
    fun inject(screen: RouterFragment)

    fun inject(screen: SelectModeFragment)

    fun inject(screen: CurrentLocationDevicesFragment)

    /**
     * Removing an overload breaks every call site that passes that fragment type. If an overload
     * for a supertype remains, the call instead silently resolves there, with the partial
     * injection described above.
     */
    fun inject(screen: RoomDevicesFragment)
}
