/*
 * Builds the DaichiDeviceConnectViewModel from nineteen providers. Seventeen of them feed its
 * constructor: connection info, permissions, the Wi-Fi and Bluetooth managers, the UI resolver,
 * the encryption and connect use cases, several repositories, external screens, image preloading,
 * feature toggles and analytics. The last two, the router and logs manager, are set after
 * construction through the base view model's injector. The factory only stores providers, and each
 * get() resolves all of them and returns a new view model. The static create and newInstance
 * methods expose the same two steps to other wiring code.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DaichiRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.DaichiConnectUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DaichiEncryptUseCase;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManager;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.WifiConnectionManager;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class DaichiDeviceConnectViewModel_Factory implements Factory<DaichiDeviceConnectViewModel> {
  /**
   * The holder comes through a provider like everything else here. Whether several view models
   * share one ConnectionInfoHolder therefore depends on how that provider was bound, not on this
   * class.
   */
  private final Provider<ConnectionInfoHolder> connectionInfoHolderProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<PermissionRequester> permissionRequesterProvider;

  /**
   * This type comes from the dsrhub access point connection package, so changes to that class
   * reach this view model as well.
   */
  private final Provider<WifiConnectionManager> wifiConnectionManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<DaichiDeviceConnectUiResolver> uiResolverProvider;

  private final Provider<DaichiEncryptUseCase> encryptUseCaseProvider;

  private final Provider<DaichiConnectUseCase> connectUseCaseProvider;

  private final Provider<DaichiRepository> daichiRepositoryProvider;

  private final Provider<LocationsRepository> locationRepositoryProvider;

  private final Provider<PartnerLinkRepository> partnerLinkRepositoryProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<DeviceImagePreloader> imagePreloaderProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * The router and logs manager are kept apart from the other seventeen providers because they are
   * not constructor arguments. get() uses them only after the view model exists.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Parameter order is the same here, in create and in the field list, with the router and logs
   * manager last. All nineteen provider types differ, so a swapped argument fails to compile
   * instead of wiring the wrong object.
   */
  public DaichiDeviceConnectViewModel_Factory(
      Provider<ConnectionInfoHolder> connectionInfoHolderProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<DaichiDeviceConnectUiResolver> uiResolverProvider,
      Provider<DaichiEncryptUseCase> encryptUseCaseProvider,
      Provider<DaichiConnectUseCase> connectUseCaseProvider,
      Provider<DaichiRepository> daichiRepositoryProvider,
      Provider<LocationsRepository> locationRepositoryProvider,
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceImagePreloader> imagePreloaderProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Each provider is stored unresolved, and nothing is fetched until get() runs. Creating the
    // factory therefore never builds a Bluetooth manager, a repository or any other dependency.
    this.connectionInfoHolderProvider = connectionInfoHolderProvider;
    this.resourcesProvider = resourcesProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.wifiConnectionManagerProvider = wifiConnectionManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.uiResolverProvider = uiResolverProvider;
    this.encryptUseCaseProvider = encryptUseCaseProvider;
    this.connectUseCaseProvider = connectUseCaseProvider;
    this.daichiRepositoryProvider = daichiRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.partnerLinkRepositoryProvider = partnerLinkRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.imagePreloaderProvider = imagePreloaderProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DaichiDeviceConnectViewModel get() {
    // All seventeen constructor providers are resolved in one expression, left to right, before
    // the view model exists. If any provider throws, no view model is built and the router and
    // logs manager providers are never asked.
    DaichiDeviceConnectViewModel instance = newInstance(connectionInfoHolderProvider.get(), resourcesProvider.get(), permissionRequesterProvider.get(), wifiConnectionManagerProvider.get(), bluetoothManagerProvider.get(), uiResolverProvider.get(), encryptUseCaseProvider.get(), connectUseCaseProvider.get(), daichiRepositoryProvider.get(), locationRepositoryProvider.get(), partnerLinkRepositoryProvider.get(), externalScreensProvider.get(), imagePreloaderProvider.get(), featureToggleProvider.get(), analyticsEventTrackerProvider.get(), deviceAnalyticsEventMapperProvider.get(), devicesRepositoryProvider.get());
    // Injection happens after construction, so the view model's constructor and any initializer it
    // runs cannot use the router or logs manager yet. The router is set before the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the constructor and adds no behaviour. Wiring code calls this instead of new, passing
   * the same nineteen providers in the same order.
   */
  public static DaichiDeviceConnectViewModel_Factory create(
      Provider<ConnectionInfoHolder> connectionInfoHolderProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<DaichiDeviceConnectUiResolver> uiResolverProvider,
      Provider<DaichiEncryptUseCase> encryptUseCaseProvider,
      Provider<DaichiConnectUseCase> connectUseCaseProvider,
      Provider<DaichiRepository> daichiRepositoryProvider,
      Provider<LocationsRepository> locationRepositoryProvider,
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceImagePreloader> imagePreloaderProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DaichiDeviceConnectViewModel_Factory(connectionInfoHolderProvider, resourcesProvider, permissionRequesterProvider, wifiConnectionManagerProvider, bluetoothManagerProvider, uiResolverProvider, encryptUseCaseProvider, connectUseCaseProvider, daichiRepositoryProvider, locationRepositoryProvider, partnerLinkRepositoryProvider, externalScreensProvider, imagePreloaderProvider, featureToggleProvider, analyticsEventTrackerProvider, deviceAnalyticsEventMapperProvider, devicesRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from resolved values and skips the providers. A caller using this
   * directly must set the router and logs manager afterwards, because only get() does that.
   */
  public static DaichiDeviceConnectViewModel newInstance(ConnectionInfoHolder connectionInfoHolder,
      ResourcesProvider resourcesProvider, PermissionRequester permissionRequester,
      WifiConnectionManager wifiConnectionManager, BluetoothManager bluetoothManager,
      DaichiDeviceConnectUiResolver uiResolver, DaichiEncryptUseCase encryptUseCase,
      DaichiConnectUseCase connectUseCase, DaichiRepository daichiRepository,
      LocationsRepository locationRepository, PartnerLinkRepository partnerLinkRepository,
      DevicesDependencies.ExternalScreens externalScreens, DeviceImagePreloader imagePreloader,
      FeatureToggle featureToggle, AnalyticsEventTracker analyticsEventTracker,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper, DevicesRepository devicesRepository) {
    // Passes the seventeen values through in their declared order. If the view model's constructor
    // gains or reorders a parameter, this call, get() and the field list all need the same change.
    return new DaichiDeviceConnectViewModel(connectionInfoHolder, resourcesProvider, permissionRequester, wifiConnectionManager, bluetoothManager, uiResolver, encryptUseCase, connectUseCase, daichiRepository, locationRepository, partnerLinkRepository, externalScreens, imagePreloader, featureToggle, analyticsEventTracker, deviceAnalyticsEventMapper, devicesRepository);
  }
}
