package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Provider;
import ru.dortavo.smarthome.features.devices.domain.usecase.DaichiConnectUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DaichiConnectUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DaichiEncryptUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectionUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectionUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubParseQrCodeUseCase_Factory;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerDeviceConnectUiResolver;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerDeviceConnectUiResolver_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage.DoorOpenerEnterPasswordViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage.DoorOpenerEnterPasswordViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectUiResolver;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectUiResolver_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword.DaichiEnterPasswordViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword.DaichiEnterPasswordViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid.DaichiEnterWifiIdViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid.DaichiEnterWifiIdViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror.DaichiNoMyNetworkErrorViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror.DaichiNoMyNetworkErrorViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrAccessPointConnectionViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrAccessPointConnectionViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrHostFinder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrHostFinder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied.LocationAppliedViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied.LocationAppliedViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo.NoDeviceLocationViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo.NoDeviceLocationViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom.DoorOpenerIncomingTelecomCallViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom.DoorOpenerIncomingTelecomCallViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutContentHolder_Factory;

/*
 * Wires the devices feature's dependency graph. Here the providers for the
 * device connection, location and door opener screens are built inside
 * DevicesScreenComponentImpl.
 */
public final class DaggerDevicesComponent {

    /**
     * Holds the screen-scoped providers of the devices feature. The provider fields are not final
     * because an initialize step assigns them after construction rather than in field
     * initialisers.
     */
    private static final class DevicesScreenComponentImpl implements DevicesScreenComponent {
        private Provider<ChooseDeviceLocationContentHolder> chooseDeviceLocationContentHolderProvider;
        private Provider<ChooseDeviceLocationViewModel> chooseDeviceLocationViewModelProvider;
        private Provider<ConnectionInfoHolder> connectionInfoHolderProvider;
        private Provider<DaichiConnectUseCase> daichiConnectUseCaseProvider;
        private Provider<DaichiDeviceConnectUiResolver> daichiDeviceConnectUiResolverProvider;
        private Provider<DaichiDeviceConnectViewModel> daichiDeviceConnectViewModelProvider;
        private Provider<DaichiEnterPasswordViewModel> daichiEnterPasswordViewModelProvider;
        private Provider<DaichiEnterWifiIdViewModel> daichiEnterWifiIdViewModelProvider;
        private Provider<DaichiNoMyNetworkErrorViewModel> daichiNoMyNetworkErrorViewModelProvider;
        private Provider<DoorOpenerAboutContentHolder> doorOpenerAboutContentHolderProvider;
        private Provider<DoorOpenerConnectViewModel> doorOpenerConnectViewModelProvider;
        private Provider<DoorOpenerControlContentHolder> doorOpenerControlContentHolderProvider;
        private Provider<DoorOpenerControlViewModel> doorOpenerControlViewModelProvider;
        private Provider<DoorOpenerDeviceConnectUiResolver> doorOpenerDeviceConnectUiResolverProvider;
        private Provider<DoorOpenerEnterPasswordViewModel> doorOpenerEnterPasswordViewModelProvider;
        private Provider<DoorOpenerIncomingTelecomCallViewModel> doorOpenerIncomingTelecomCallViewModelProvider;
        private Provider<DoorOpenerPermissionsViewModel> doorOpenerPermissionsViewModelProvider;
        private Provider<DoorOpenerSettingsContentHolder> doorOpenerSettingsContentHolderProvider;
        private Provider<DoorOpenerSettingsViewModel> doorOpenerSettingsViewModelProvider;
        private Provider<DsrAccessPointConnectionViewModel> dsrAccessPointConnectionViewModelProvider;
        private Provider<DsrHostFinder> dsrHostFinderProvider;
        private Provider<DsrHubConnectionUseCase> dsrHubConnectionUseCaseProvider;
        private Provider<DsrHubQrCodeViewModel> dsrHubQrCodeViewModelProvider;
        private Provider<LocationAppliedViewModel> locationAppliedViewModelProvider;
        private Provider<NoDeviceLocationViewModel> noDeviceLocationViewModelProvider;
        private Provider<NoLocationDeviceViewModel> noLocationDeviceViewModelProvider;
        /**
         * This is the parent component that owns every shared provider read in this class. Its
         * providers have to be initialised before initialize3 reads them, since the factories here
         * keep whatever references they receive.
         */
        private final DevicesComponentImpl devicesComponentImpl;

        /**
         * Assigns the screen-level providers from the parent component's shared ones. Each factory
         * captures the provider references it is given at the moment it is created, so a field has
         * to be assigned before any later statement reads it. Reading a field above its assignment
         * would pass null into that factory.
         */
        private void initialize3() {
            // This is assigned first because the access point view model reads this field in the
            // statement after the host finder.
            this.dsrHubConnectionUseCaseProvider = DsrHubConnectionUseCase_Factory.create(this.devicesComponentImpl.dsrHubConfigurationRepositoryProvider);
            // The local factory is stored in the field and also passed directly to the access
            // point view model, so both refer to one provider object. No DoubleCheck or other
            // caching wrapper is applied, so in Dagger each get() on it builds a new
            // DsrHostFinder.
            DsrHostFinder_Factory dsrHostFinderFactory = DsrHostFinder_Factory.create(this.devicesComponentImpl.nsdManagerProvider);
            this.dsrHostFinderProvider = dsrHostFinderFactory;
            this.dsrAccessPointConnectionViewModelProvider = DsrAccessPointConnectionViewModel_Factory.create(this.devicesComponentImpl.getResourcesProvider, this.dsrHubConnectionUseCaseProvider, this.devicesComponentImpl.wifiConnectionManagerProvider, dsrHostFinderFactory, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // DsrHubParseQrCodeUseCase_Factory.create() takes no providers and is not kept in a
            // field. Only this view model provider uses that factory.
            this.dsrHubQrCodeViewModelProvider = DsrHubQrCodeViewModel_Factory.create(this.devicesComponentImpl.getPermissionRequesterProvider, DsrHubParseQrCodeUseCase_Factory.create(), this.devicesComponentImpl.getSnackbarEventsEmitterProvider, this.devicesComponentImpl.getAnalyticsEventTrackerProvider, this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // The resolver must be assigned before daichiDeviceConnectViewModelProvider, which
            // reads this field.
            this.daichiDeviceConnectUiResolverProvider = DaichiDeviceConnectUiResolver_Factory.create(this.devicesComponentImpl.getResourcesProvider);
            // daichiDeviceConnectViewModelProvider reads this field, so it must be set before that
            // view model provider is created. It pulls the repository and socket providers from
            // the parent, which must already be initialised there.
            this.daichiConnectUseCaseProvider = DaichiConnectUseCase_Factory.create(this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getSocketEventRepositoryProvider);
            // connectionInfoHolderProvider is read here but not assigned in this method, so it
            // must already be set when initialize3 runs. The same devicesRepositoryProvider
            // reaches this view model twice: once as its own argument and once inside
            // daichiConnectUseCaseProvider.
            this.daichiDeviceConnectViewModelProvider = DaichiDeviceConnectViewModel_Factory.create(this.connectionInfoHolderProvider, this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getPermissionRequesterProvider, this.devicesComponentImpl.wifiConnectionManagerProvider, this.devicesComponentImpl.bluetoothManagerProvider, this.daichiDeviceConnectUiResolverProvider, DaichiEncryptUseCase_Factory.create(), this.daichiConnectUseCaseProvider, this.devicesComponentImpl.daichiRepositoryProvider, this.devicesComponentImpl.getLocationsRepositoryProvider, this.devicesComponentImpl.partnerLinkRepositoryProvider, this.devicesComponentImpl.getExternalScreensProvider, this.devicesComponentImpl.imagePreloaderProvider, this.devicesComponentImpl.getFeatureToggleProvider, this.devicesComponentImpl.getAnalyticsEventTrackerProvider, DeviceAnalyticsEventMapper_Factory.create(), this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.daichiEnterPasswordViewModelProvider = DaichiEnterPasswordViewModel_Factory.create(this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.daichiEnterWifiIdViewModelProvider = DaichiEnterWifiIdViewModel_Factory.create(this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.daichiNoMyNetworkErrorViewModelProvider = DaichiNoMyNetworkErrorViewModel_Factory.create(this.devicesComponentImpl.wifiConnectionManagerProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // This uses the same pattern as the host finder: one factory object backs both
            // chooseDeviceLocationContentHolderProvider and the view model's content holder
            // argument. Because nothing caches it, a holder obtained through the field is a
            // different instance from the one a view model receives.
            ChooseDeviceLocationContentHolder_Factory chooseDeviceLocationContentHolderFactory = ChooseDeviceLocationContentHolder_Factory.create(this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLocationsRepositoryProvider, this.devicesComponentImpl.getExternalScreensProvider, this.devicesComponentImpl.getIoDispatcherProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.chooseDeviceLocationContentHolderProvider = chooseDeviceLocationContentHolderFactory;
            // The location view model takes the holder factory created just above, not a
            // separately built one.
            this.chooseDeviceLocationViewModelProvider = ChooseDeviceLocationViewModel_Factory.create(chooseDeviceLocationContentHolderFactory, this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.locationAppliedViewModelProvider = LocationAppliedViewModel_Factory.create(this.devicesComponentImpl.getExternalScreensProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.noDeviceLocationViewModelProvider = NoDeviceLocationViewModel_Factory.create(this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.noLocationDeviceViewModelProvider = NoLocationDeviceViewModel_Factory.create(this.devicesComponentImpl.getConnectRepositoryProvider, this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getLocationsRepositoryProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // The resolver must be assigned before doorOpenerConnectViewModelProvider, which reads
            // this field.
            this.doorOpenerDeviceConnectUiResolverProvider = DoorOpenerDeviceConnectUiResolver_Factory.create(this.devicesComponentImpl.getResourcesProvider);
            // This shares connectionInfoHolderProvider with the Daichi connect view model, so both
            // read from one provider object. doorOpenerDeviceConnectUiResolverProvider must be
            // assigned above this line, as it is.
            this.doorOpenerConnectViewModelProvider = DoorOpenerConnectViewModel_Factory.create(this.connectionInfoHolderProvider, this.devicesComponentImpl.getLocationsRepositoryProvider, this.devicesComponentImpl.getResourcesProvider, this.doorOpenerDeviceConnectUiResolverProvider, this.devicesComponentImpl.getPermissionRequesterProvider, this.devicesComponentImpl.getExternalScreensProvider, this.devicesComponentImpl.doorOpenerRepositoryProvider, this.devicesComponentImpl.updatePushTokenAtLandedexUseCaseProvider, this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.doorOpenerEnterPasswordViewModelProvider = DoorOpenerEnterPasswordViewModel_Factory.create(this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // One factory object serves both the field and the control view model. Each get()
            // yields its own content holder, so state is not shared between separately injected
            // holders.
            DoorOpenerControlContentHolder_Factory doorOpenerControlContentHolderFactory = DoorOpenerControlContentHolder_Factory.create(this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getLocationsRepositoryProvider, this.devicesComponentImpl.getDeviceNotificationsContentHolderProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getSocketEventRepositoryProvider, this.devicesComponentImpl.getFeatureToggleProvider, this.devicesComponentImpl.dataScopeProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.doorOpenerControlContentHolderProvider = doorOpenerControlContentHolderFactory;
            // The control view model takes the holder factory created just above, not a separately
            // built one.
            this.doorOpenerControlViewModelProvider = DoorOpenerControlViewModel_Factory.create(doorOpenerControlContentHolderFactory, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.doorOpenerIncomingTelecomCallViewModelProvider = DoorOpenerIncomingTelecomCallViewModel_Factory.create(this.devicesComponentImpl.doorOpenerCallRepositoryProvider, this.devicesComponentImpl.doorOpenerCallControllerProvider, this.devicesComponentImpl.provideRingtonePlayerProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.doorOpenerPermissionsViewModelProvider = DoorOpenerPermissionsViewModel_Factory.create(this.devicesComponentImpl.getFeaturesPreferencesStoreProvider, this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // The settings content holder uses the same one-factory-two-users arrangement as the
            // control holder. Each get() still builds a separate holder.
            DoorOpenerSettingsContentHolder_Factory doorOpenerSettingsContentHolderFactory = DoorOpenerSettingsContentHolder_Factory.create(this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getExternalScreensProvider, this.devicesComponentImpl.getLocationsRepositoryProvider, this.devicesComponentImpl.getRoomsRepositoryProvider, this.devicesComponentImpl.getSnackbarEventsEmitterProvider, this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.dataScopeProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.doorOpenerSettingsContentHolderProvider = doorOpenerSettingsContentHolderFactory;
            // The settings view model takes the holder factory created just above, not a
            // separately built one.
            this.doorOpenerSettingsViewModelProvider = DoorOpenerSettingsViewModel_Factory.create(doorOpenerSettingsContentHolderFactory, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // No other statement in this method reads this field. Its factory depends only on the
            // parent's resources and logs providers.
            this.doorOpenerAboutContentHolderProvider = DoorOpenerAboutContentHolder_Factory.create(this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getLogsManagerProvider);
        }
    }
}
