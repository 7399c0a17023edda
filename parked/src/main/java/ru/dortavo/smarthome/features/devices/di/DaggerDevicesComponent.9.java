package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Preconditions;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer.RemoveTimerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage.DoorOpenerEnterPasswordFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode.ReadQrCodeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword.DaichiEnterPasswordFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid.DaichiEnterWifiIdFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror.DaichiNoMyNetworkErrorFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect.DsrHubConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype.DsrHubConnectionTypeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrAccessPointConnectionFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo.TuyaGeoFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices.TuyaNearbyDevicesFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied.LocationAppliedFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo.NoDeviceLocationFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom.DoorOpenerIncomingTelecomCallFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume.DoorOpenerVolumeSettingsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind.ExternalDeviceBindingFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeFragment;

/**
 * Holds the devices feature's injection wiring. The nested screen implementation below does not
 * own the shared objects it hands out; it reads them through the outer component it keeps a
 * reference to.
 */
public final class DaggerDevicesComponent {
  /*
   * Injection helpers for the devices feature's screen fragments. Each sets the
   * fragment's view model factory and its logs manager; some also set an image
   * loader, a permission requester or a bluetooth manager.
   */
  private static final class DevicesScreenComponentImpl implements DevicesScreenComponent {
    /**
     * This is the parent component. Every logs manager, image loader, permission requester and
     * bluetooth manager given to a screen is fetched through it, so its dependencies must be set
     * before any fragment is injected here.
     */
    private final DevicesComponentImpl devicesComponentImpl;

    /**
     * Fills in a choose-location screen and returns the same instance, so a caller can inject and
     * use the result in one expression. The base-fragment members go in first. Every method in
     * this class keeps that order, with subclass-specific members after them.
     */
    private ChooseDeviceLocationFragment injectChooseDeviceLocationFragment(
        ChooseDeviceLocationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfChooseDeviceLocationViewModel());
      // checkNotNullFromComponent throws a NullPointerException if the dependencies object returns
      // null. A missing logs manager therefore fails here, during injection, rather than later
      // inside the fragment. The getter is called again for each fragment, and nothing is cached
      // in this class.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private LocationAppliedFragment injectLocationAppliedFragment(
        LocationAppliedFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfLocationAppliedViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private NoDeviceLocationFragment injectNoDeviceLocationFragment(
        NoDeviceLocationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfNoDeviceLocationViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * NoLocationDeviceFragment and NoDeviceLocationFragment above are separate screens with
     * separate view model factories. Of the two, only this one also needs a non-null image loader.
     */
    private NoLocationDeviceFragment injectNoLocationDeviceFragment(
        NoLocationDeviceFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfNoLocationDeviceViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      // The image loader goes through the same null check as the logs manager. A null loader stops
      // injection of this screen with a NullPointerException before the fragment receives anything
      // further.
      NoLocationDeviceFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    /**
     * The door opener connect screen receives the most members in this set. It gets the two base
     * members, an image loader and the bluetooth manager, in that order.
     */
    private DoorOpenerConnectFragment injectDoorOpenerConnectFragment(
        DoorOpenerConnectFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerConnectViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      // Members are set one after another. If a later step throws, such as the bluetooth provider
      // below, the fragment keeps the factory, logs manager and image loader already set on it. It
      // is left partly injected rather than untouched.
      DoorOpenerConnectFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      // The bluetooth manager comes from a provider held by the parent component. Unlike the other
      // members, it does not pass through checkNotNullFromComponent, so whatever the provider
      // returns is set on the fragment as is. Whether each call yields a new manager or a shared
      // one depends on how that provider is bound.
      DoorOpenerConnectFragment_MembersInjector.injectBluetoothManager(instance, devicesComponentImpl.bluetoothConnectManagerProvider.get());
      return instance;
    }

    /**
     * The password step of the door opener flow receives no bluetooth manager or image loader,
     * unlike the connect screen in the same flow. Only the base members are set.
     */
    private DoorOpenerEnterPasswordFragment injectDoorOpenerEnterPasswordFragment(
        DoorOpenerEnterPasswordFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerEnterPasswordViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DoorOpenerControlFragment injectDoorOpenerControlFragment(
        DoorOpenerControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerControlViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DoorOpenerIncomingTelecomCallFragment injectDoorOpenerIncomingTelecomCallFragment(
        DoorOpenerIncomingTelecomCallFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerIncomingTelecomCallViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The permissions screen is the one door opener screen here that receives a subclass member
     * beyond the base two.
     */
    private DoorOpenerPermissionsFragment injectDoorOpenerPermissionsFragment(
        DoorOpenerPermissionsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerPermissionsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      // The permission requester comes from the feature dependencies and is null-checked like the
      // logs manager. In this set it goes to the door opener permissions screen and to no other.
      DoorOpenerPermissionsFragment_MembersInjector.injectPermissionRequester(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getPermissionRequester()));
      return instance;
    }

    private DoorOpenerSettingsFragment injectDoorOpenerSettingsFragment(
        DoorOpenerSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DoorOpenerAboutFragment injectDoorOpenerAboutFragment(
        DoorOpenerAboutFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerAboutViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DoorOpenerVolumeSettingsFragment injectDoorOpenerVolumeSettingsFragment(
        DoorOpenerVolumeSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerVolumeSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Every screen from here to the end of the class receives the view model factory and logs
     * manager. An image loader is added only where a subclass injector call follows.
     */
    private SelectModeFragment injectSelectModeFragment(SelectModeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSelectModeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private HumidifierControlFragment injectHumidifierControlFragment(
        HumidifierControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfHumidifierControlViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DeviceSettingsInfoFragment injectDeviceSettingsInfoFragment(
        DeviceSettingsInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceSettingsInfoViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private RemoveTimerFragment injectRemoveTimerFragment(RemoveTimerFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRemoveTimerViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ReadQrCodeFragment injectReadQrCodeFragment(ReadQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfReadQrCodeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ExternalDeviceBindingFragment injectExternalDeviceBindingFragment(
        ExternalDeviceBindingFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfExternalDeviceBindingViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The about-partner screen needs an image loader in addition to the base members. A null
     * loader from the dependencies fails injection here.
     */
    private AboutPartnerFragment injectAboutPartnerFragment(AboutPartnerFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAboutPartnerViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      AboutPartnerFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    private TuyaNearbyDevicesFragment injectTuyaNearbyDevicesFragment(
        TuyaNearbyDevicesFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTuyaNearbyDevicesViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private TuyaGeoFragment injectTuyaGeoFragment(TuyaGeoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTuyaGeoViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The Zigbee connect screen takes an image loader. The Tuya screens above take only the base
     * members.
     */
    private ZigbeeDeviceConnectFragment injectZigbeeDeviceConnectFragment(
        ZigbeeDeviceConnectFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfZigbeeDeviceConnectViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      ZigbeeDeviceConnectFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    /**
     * Of the DSR hub screens, the connect, connection type, access point and QR code screens
     * receive only the base members. The instruction and hub screens also need a non-null image
     * loader.
     */
    private DsrHubConnectFragment injectDsrHubConnectFragment(DsrHubConnectFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDsrHubConnectViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DsrHubConnectionTypeFragment injectDsrHubConnectionTypeFragment(
        DsrHubConnectionTypeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDsrHubConnectionTypeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DsrHubInstructionFragment injectDsrHubInstructionFragment(
        DsrHubInstructionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDsrHubInstructionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      DsrHubInstructionFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    private DsrHubFragment injectDsrHubFragment(DsrHubFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDsrHubViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      DsrHubFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    private DsrAccessPointConnectionFragment injectDsrAccessPointConnectionFragment(
        DsrAccessPointConnectionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDsrAccessPointConnectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DsrHubQrCodeFragment injectDsrHubQrCodeFragment(DsrHubQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDsrHubQrCodeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The Daichi connect screen needs an image loader. Its modal pages below, for the password,
     * Wi-Fi id and network error, receive only the base members.
     */
    private DaichiDeviceConnectFragment injectDaichiDeviceConnectFragment(
        DaichiDeviceConnectFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDaichiDeviceConnectViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      DaichiDeviceConnectFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    /**
     * Modal page for entering a password in the Daichi flow. It gets its own view model factory,
     * separate from the door opener password page.
     */
    private DaichiEnterPasswordFragment injectDaichiEnterPasswordFragment(
        DaichiEnterPasswordFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDaichiEnterPasswordViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DaichiEnterWifiIdFragment injectDaichiEnterWifiIdFragment(
        DaichiEnterWifiIdFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDaichiEnterWifiIdViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DaichiNoMyNetworkErrorFragment injectDaichiNoMyNetworkErrorFragment(
        DaichiNoMyNetworkErrorFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDaichiNoMyNetworkErrorViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }
  }
}
