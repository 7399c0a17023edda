package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Provider;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInfoUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInfoUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInstructionUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInstructionUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.GetawayCreateUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.GetawayCreateUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.RouterCreateUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.RouterCreateUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.ZigbeeConnectUsecase;
import ru.dortavo.smarthome.features.devices.domain.usecase.ZigbeeConnectUsecase_Factory;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiListViewModel;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiListViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect.DsrHubConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect.DsrHubConnectViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype.DsrHubConnectionTypeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype.DsrHubConnectionTypeViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.PermissionsScreenNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.PermissionsScreenNavigator_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo.TuyaGeoViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo.TuyaGeoViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices.TuyaNearbyDevicesViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices.TuyaNearbyDevicesViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect.TuyaWifiConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect.TuyaWifiConnectViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiSsidViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiSsidViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiValidator;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiValidator_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectUiResolver;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectUiResolver_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubViewModel_Factory;

/**
 * Root holder for the devices feature's component implementations; the screen component below
 * takes all of its shared dependencies from the parent devices component.
 */
public final class DaggerDevicesComponent {
  /**
   * Screen-level component that keeps one provider per view model and per helper it builds. Every
   * field except the parent reference is non-final and stays null until an initialize method
   * assigns it.
   */
  private static final class DevicesScreenComponentImpl implements DevicesScreenComponent {
    /**
     * Read by the Zigbee connect view model provider, so it must be assigned before that provider
     * is created.
     */
    private Provider<ConnectionInfoHolder> connectionInfoHolderProvider;

    private Provider<DsrHubConnectUseCase> dsrHubConnectUseCaseProvider;

    private Provider<DsrHubConnectViewModel> dsrHubConnectViewModelProvider;

    private Provider<DsrHubConnectionTypeViewModel> dsrHubConnectionTypeViewModelProvider;

    private Provider<DsrHubInfoUseCase> dsrHubInfoUseCaseProvider;

    private Provider<DsrHubInstructionUseCase> dsrHubInstructionUseCaseProvider;

    private Provider<DsrHubInstructionViewModel> dsrHubInstructionViewModelProvider;

    private Provider<DsrHubViewModel> dsrHubViewModelProvider;

    private Provider<GetawayCreateUseCase> getawayCreateUseCaseProvider;

    private Provider<PermissionsScreenNavigator> permissionsScreenNavigatorProvider;

    private Provider<RouterConnectViewModel> routerConnectViewModelProvider;

    private Provider<RouterCreateUseCase> routerCreateUseCaseProvider;

    private Provider<RouterFinalViewModel> routerFinalViewModelProvider;

    private Provider<RouterInstructionContentHolder> routerInstructionContentHolderProvider;

    private Provider<RouterInstructionViewModel> routerInstructionViewModelProvider;

    private Provider<RouterPrepareViewModel> routerPrepareViewModelProvider;

    private Provider<RouterQrCodeViewModel> routerQrCodeViewModelProvider;

    private Provider<TuyaGeoViewModel> tuyaGeoViewModelProvider;

    private Provider<TuyaNearbyDevicesViewModel> tuyaNearbyDevicesViewModelProvider;

    private Provider<TuyaWifiConnectViewModel> tuyaWifiConnectViewModelProvider;

    private Provider<TuyaWifiSsidViewModel> tuyaWifiSsidViewModelProvider;

    private Provider<TuyaWifiValidator> tuyaWifiValidatorProvider;

    private Provider<WifiListViewModel> wifiListViewModelProvider;

    private Provider<ZigbeeConnectUsecase> zigbeeConnectUsecaseProvider;

    private Provider<ZigbeeDeviceConnectUiResolver> zigbeeDeviceConnectUiResolverProvider;

    private Provider<ZigbeeDeviceConnectViewModel> zigbeeDeviceConnectViewModelProvider;

    /**
     * Parent component whose providers (router, resources, logs, repositories and so on) are
     * shared by every screen wired here.
     */
    private final DevicesComponentImpl devicesComponentImpl;

    // Wires the router, Tuya, Zigbee and DSR hub connection screens.
    private void initialize2() {
      // routerInstructionContentHolderProvider is never assigned in this method, so it must
      // already be set when initialize2 runs. The factory keeps the reference it is given, and a
      // null here would not be noticed until the view model is requested.
      this.routerInstructionViewModelProvider = RouterInstructionViewModel_Factory.create(routerInstructionContentHolderProvider,
          devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      this.routerPrepareViewModelProvider = RouterPrepareViewModel_Factory.create(DeviceAnalyticsEventMapper_Factory.create(),
          devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      this.routerQrCodeViewModelProvider = RouterQrCodeViewModel_Factory.create(DevicesModule_Companion_ProvideRouterQrCodeParserFactory.create(),
          devicesComponentImpl.getPermissionRequesterProvider, devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      this.routerCreateUseCaseProvider = RouterCreateUseCase_Factory.create(devicesComponentImpl.devicesRepositoryProvider,
          devicesComponentImpl.getIoDispatcherProvider);
      // The assignment expression has the field's Provider type. The cast narrows it back to the
      // factory that create() just returned, so it cannot fail. The field and the local then point
      // to the same object, and that object is passed on the next line.
      GetawayCreateUseCase_Factory factory = (GetawayCreateUseCase_Factory) (this.getawayCreateUseCaseProvider = GetawayCreateUseCase_Factory.create(devicesComponentImpl.devicesRepositoryProvider));
      this.routerConnectViewModelProvider = RouterConnectViewModel_Factory.create(routerCreateUseCaseProvider, factory,
          devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider,
          DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getAnalyticsEventTrackerProvider,
          devicesComponentImpl.getFeatureToggleProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      this.routerFinalViewModelProvider = RouterFinalViewModel_Factory.create(devicesComponentImpl.getExternalScreensProvider,
          DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getAnalyticsEventTrackerProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.wifiListViewModelProvider = WifiListViewModel_Factory.create(devicesComponentImpl.getContextProvider,
          devicesComponentImpl.wifiScanCacheProvider, devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Assigned before the SSID view model provider because that factory keeps this reference.
      this.tuyaWifiValidatorProvider = TuyaWifiValidator_Factory.create(devicesComponentImpl.getResourcesProvider);
      // The raw javax.inject.Provider cast lets the implementation's provider be passed to a
      // parameter whose generic type differs, so the compiler does not check the element type
      // here.
      this.tuyaWifiSsidViewModelProvider = TuyaWifiSsidViewModel_Factory.create((javax.inject.Provider) devicesComponentImpl.wifiRepositoryImplProvider,
          tuyaWifiValidatorProvider, devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.tuyaWifiConnectViewModelProvider = TuyaWifiConnectViewModel_Factory.create(devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Must precede the nearby devices, geo and DSR hub instruction providers, which all take
      // this field. Moving it below them would hand them null.
      this.permissionsScreenNavigatorProvider = PermissionsScreenNavigator_Factory.create(devicesComponentImpl.getContextProvider,
          devicesComponentImpl.getPermissionRequesterProvider, devicesComponentImpl.ssidHolderProvider,
          devicesComponentImpl.getRouterProvider);
      this.tuyaNearbyDevicesViewModelProvider = TuyaNearbyDevicesViewModel_Factory.create(devicesComponentImpl.getPermissionRequesterProvider,
          permissionsScreenNavigatorProvider, devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.tuyaGeoViewModelProvider = TuyaGeoViewModel_Factory.create(permissionsScreenNavigatorProvider,
          devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      // This, the UI resolver and the Zigbee use case must all be assigned before the Zigbee view
      // model provider is created from them.
      this.connectionInfoHolderProvider = ConnectionInfoHolder_Factory.create(devicesComponentImpl.getConnectRepositoryProvider,
          devicesComponentImpl.getLogsManagerProvider);
      this.zigbeeDeviceConnectUiResolverProvider = ZigbeeDeviceConnectUiResolver_Factory.create(devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getAnalyticsEventTrackerProvider);
      this.zigbeeConnectUsecaseProvider = ZigbeeConnectUsecase_Factory.create(devicesComponentImpl.devicesRepositoryProvider,
          devicesComponentImpl.getLocationsRepositoryProvider,
          devicesComponentImpl.getSocketEventRepositoryProvider,
          devicesComponentImpl.getFeatureToggleProvider);
      // The devices repository reaches this view model twice: once directly and once through
      // zigbeeConnectUsecaseProvider.
      this.zigbeeDeviceConnectViewModelProvider = ZigbeeDeviceConnectViewModel_Factory.create(connectionInfoHolderProvider,
          zigbeeDeviceConnectUiResolverProvider, devicesComponentImpl.getLocationsRepositoryProvider,
          zigbeeConnectUsecaseProvider, devicesComponentImpl.getExternalScreensProvider,
          devicesComponentImpl.getResourcesProvider, DeviceAnalyticsEventMapper_Factory.create(),
          devicesComponentImpl.getAnalyticsEventTrackerProvider,
          devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getFeatureToggleProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // The inline assignment stores the use case provider in its field and passes that same
      // reference to the view model factory in one step. Moving it into a separate statement after
      // this call would pass the field while it is still null.
      this.dsrHubConnectViewModelProvider = DsrHubConnectViewModel_Factory.create(this.dsrHubConnectUseCaseProvider = DsrHubConnectUseCase_Factory.create(devicesComponentImpl.devicesRepositoryProvider),
          devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getFeatureToggleProvider,
          devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      this.dsrHubConnectionTypeViewModelProvider = DsrHubConnectionTypeViewModel_Factory.create(devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      // Same inline pattern as the connect provider above. The resources provider is passed twice,
      // once to the use case and once to the view model.
      this.dsrHubInstructionViewModelProvider = DsrHubInstructionViewModel_Factory.create(this.dsrHubInstructionUseCaseProvider = DsrHubInstructionUseCase_Factory.create(devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getConnectRepositoryProvider),
          devicesComponentImpl.getLocationsRepositoryProvider,
          devicesComponentImpl.getExternalScreensProvider, permissionsScreenNavigatorProvider,
          devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getNetworkStatusProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // The info use case provider is stored and passed in one expression, so the field and the
      // view model share one provider object.
      this.dsrHubViewModelProvider = DsrHubViewModel_Factory.create(this.dsrHubInfoUseCaseProvider = DsrHubInfoUseCase_Factory.create(devicesComponentImpl.devicesRepositoryProvider),
          devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider,
          devicesComponentImpl.getAppConfigProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
    }
  }
}
