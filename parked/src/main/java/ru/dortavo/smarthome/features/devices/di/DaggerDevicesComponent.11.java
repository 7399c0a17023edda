package ru.dortavo.smarthome.features.devices.di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.io.InputStream;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao;
import ru.dortavo.smarthome.core.domain.repository.ConnectRepository;
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader;
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloaderImpl;
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloaderImpl_Factory;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.ImagePrefetcher;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.data.DaichiRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.devices.data.DoorOpenerCallRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.DoorOpenerCallRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.devices.data.DsrHubConfigurationRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.DsrHubConfigurationRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.devices.data.PartnerLinkRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.PartnerLinkRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.devices.data.WifiRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.WifiRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest;
import ru.dortavo.smarthome.features.devices.data.remote.DoorOpenerLandedexRest;
import ru.dortavo.smarthome.features.devices.data.remote.DsrHubConfigurationRest;
import ru.dortavo.smarthome.features.devices.data.remote.IntegrationRest;
import ru.dortavo.smarthome.features.devices.data.remote.partner.PartnersRemoteDataSource;
import ru.dortavo.smarthome.features.devices.data.remote.partner.PartnersRemoteDataSourceImpl;
import ru.dortavo.smarthome.features.devices.data.remote.partner.PartnersRemoteDataSourceImpl_Factory;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository;
import ru.dortavo.smarthome.features.devices.domain.DsrHubConfigurationRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase_Factory;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothConnectManagerImpl_Factory;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManagerImpl_Factory;
import ru.dortavo.smarthome.features.devices.manager.wifi.SsidHolderImpl_Factory;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiScanCache_Factory;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.WifiConnectionManagerImpl_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListUiFactory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListUiFactory_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.GetLinkedPartnersUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.GetLinkedPartnersUseCase_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.SyncPartnersUseCase_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.AdditionalSyncExternalDevicesUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.AdditionalSyncExternalDevicesUseCase_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.AdditionalSyncPartnerDevicesNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.AdditionalSyncPartnerDevicesNavigator_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util.ExternalAppLinkNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util.ExternalAppLinkNavigator_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.ClimateDevicesContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.ClimateDevicesContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.DevicePreviewUiMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.DevicePreviewUiMapper_Factory;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase_Factory;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;

/**
 * Holds the component implementation as a nested class.
 */
public final class DaggerDevicesComponent {
  /**
   * Every provider field is assigned once during the initializeN steps and only read afterwards.
   * Fields wrapped with DoubleCheck.provider return one lazily created instance per component.
   * Unwrapped fields build a new object on every get().
   */
  private static final class DevicesComponentImpl extends DevicesComponent {
    private Provider<AdditionalSyncExternalDevicesUseCase> additionalSyncExternalDevicesUseCaseProvider;

    private Provider<AdditionalSyncPartnerDevicesNavigator> additionalSyncPartnerDevicesNavigatorProvider;

    private Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider;

    private Provider<ClimateDevicesContentHolder> climateDevicesContentHolderProvider;

    private Provider<ConnectivityManager> connectivityManagerProvider;

    private Provider<CurrentLocationDevicesContentHolder> currentLocationDevicesContentHolderProvider;

    private Provider<CoroutineScope> dataScopeProvider;

    private Provider<DeviceImagePreloaderImpl> deviceImagePreloaderImplProvider;

    private Provider<DevicePreviewUiMapper> devicePreviewUiMapperProvider;

    private Provider<DeviceRest> deviceRestProvider;

    private Provider<DevicesRepository> devicesRepositoryProvider;

    private Provider<DoorOpenerCallRepositoryImpl> doorOpenerCallRepositoryImplProvider;

    private Provider<DoorOpenerCallRepository> doorOpenerCallRepositoryProvider;

    private Provider<DoorOpenerLandedexRest> doorOpenerRestProvider;

    private Provider<Gson> dsrGsonProvider;

    private Provider<DsrHubConfigurationRepositoryImpl> dsrHubConfigurationRepositoryImplProvider;

    private Provider<DsrHubConfigurationRepository> dsrHubConfigurationRepositoryProvider;

    private Provider<DsrHubConfigurationRest> dsrHubConfigurationRestProvider;

    private Provider<ExternalAppLinkNavigator> externalAppLinkNavigatorProvider;

    private Provider<ExternalDeviceStateRefreshUseCase> externalDeviceStateRefreshUseCaseProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<AppConfigRest> getAppConfigRestProvider;

    private Provider<CameraScreenManager> getCameraScreenManagerProvider;

    private Provider<CamerasRepository> getCamerasRepositoryProvider;

    private Provider<ConnectRepository> getConnectRepositoryProvider;

    private Provider<ConnectionInfoProvider> getConnectionInfoProvider;

    private Provider<Context> getContextProvider;

    private Provider<DeviceNotificationsContentHolder> getDeviceNotificationsContentHolderProvider;

    private Provider<DevicesDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    private Provider<GetRemoteMessages> getGetRemoteMessagesProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<ImagePrefetcher<String, InputStream>> getImagePrefetcherProvider;

    private Provider<CoroutineDispatcher> getIoDispatcherProvider;

    private Provider<GetLinkedPartnersUseCase> getLinkedPartnersUseCaseProvider;

    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<NetworkStatusProvider> getNetworkStatusProvider;

    private Provider<EnabledPartnersDao> getPartnersDaoProvider;

    private Provider<PermissionRequester> getPermissionRequesterProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<RestExceptionHandler> getRestExceptionHandlerProvider;

    private Provider<Router> getRouterProvider;

    private Provider<SocketEventRepository> getSocketEventRepositoryProvider;

    private Provider<SyncCurrentLocationUseCase> getSyncCurrentLocationUseCaseProvider;

    private Provider<Gson> gsonProvider;

    private Provider<DeviceImagePreloader> imagePreloaderProvider;

    private Provider<IntegrationRepository> integrationRepositoryProvider;

    private Provider<IntegrationRest> integrationRestProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<PartnerContentHolder> partnerContentHolderProvider;

    private Provider<PartnerLinkRepositoryImpl> partnerLinkRepositoryImplProvider;

    private Provider<PartnerLinkRepository> partnerLinkRepositoryProvider;

    private Provider<PartnerListContentHolder> partnerListContentHolderProvider;

    private Provider<PartnerListUiFactory> partnerListUiFactoryProvider;

    private Provider<PartnersRemoteDataSourceImpl> partnersRemoteDataSourceImplProvider;

    private Provider<PartnersRemoteDataSource> partnersRemoteDataSourceProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<WifiRepositoryImpl> wifiRepositoryImplProvider;

    /**
     * Each initializeN step passes fields into factories as they stand at that moment. A field
     * still null when passed stays null inside that factory and fails only later, on get(). Any
     * field read here must already be assigned, and assignments must not move below their first
     * reader.
     */
    private void initialize2(final DevicesDependencies devicesDependenciesParam) {
      this.deviceImagePreloaderImplProvider = DeviceImagePreloaderImpl_Factory.create(dataScopeProvider, devicesRepositoryProvider, getConnectionInfoProvider, getResourcesProvider, getImagePrefetcherProvider, getAppConfigProvider);
      // deviceImagePreloaderImplProvider is not memoized, so each get() on it builds a new
      // preloader. Wrapping it in DoubleCheck makes every get() through imagePreloaderProvider
      // return one shared instance for the life of this component. The raw Provider cast lets a
      // provider typed to the implementation fill a field typed to the interface. The compiler
      // does not check that assignment.
      this.imagePreloaderProvider = DoubleCheck.provider((Provider) deviceImagePreloaderImplProvider);
      this.wifiRepositoryImplProvider = DoubleCheck.provider(WifiRepositoryImpl_Factory.create(getFeaturesPreferencesStoreProvider));
      // Values taken from devicesDependenciesParam are not wrapped in DoubleCheck here, so how
      // often they are created is up to the dependency.
      this.getRouterProvider = new GetRouterProvider(devicesDependenciesParam);
      this.getCamerasRepositoryProvider = new GetCamerasRepositoryProvider(devicesDependenciesParam);
      this.getSyncCurrentLocationUseCaseProvider = new GetSyncCurrentLocationUseCaseProvider(devicesDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(devicesDependenciesParam);
      this.devicePreviewUiMapperProvider = DevicePreviewUiMapper_Factory.create(devicesRepositoryProvider, getFeatureToggleProvider, getResourcesProvider);
      this.changeCurrentLocationUseCaseProvider = ChangeCurrentLocationUseCase_Factory.create(getLocationsRepositoryProvider);
      this.getExternalScreensProvider = new GetExternalScreensProvider(devicesDependenciesParam);
      this.externalDeviceStateRefreshUseCaseProvider = ExternalDeviceStateRefreshUseCase_Factory.create(devicesRepositoryProvider);
      this.getCameraScreenManagerProvider = new GetCameraScreenManagerProvider(devicesDependenciesParam);
      this.getIoDispatcherProvider = new GetIoDispatcherProvider(devicesDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(devicesDependenciesParam);
      // Not wrapped in DoubleCheck, so every get() builds a fresh holder. It must come after
      // devicePreviewUiMapperProvider, changeCurrentLocationUseCaseProvider and the other fields
      // it captures. DeviceAnalyticsEventMapper_Factory.create() is passed inline and kept in no
      // field, so this holder's chain is the only one that uses it.
      this.currentLocationDevicesContentHolderProvider = CurrentLocationDevicesContentHolder_Factory.create(getLocationsRepositoryProvider, getCamerasRepositoryProvider, getSyncCurrentLocationUseCaseProvider, getRouterProvider, getAnalyticsEventTrackerProvider, DeviceAnalyticsEventMapper_Factory.create(), getResourcesProvider, devicesRepositoryProvider, devicePreviewUiMapperProvider, dataScopeProvider, changeCurrentLocationUseCaseProvider, getExternalScreensProvider, getFeatureToggleProvider, integrationRepositoryProvider, externalDeviceStateRefreshUseCaseProvider, getFeaturesPreferencesStoreProvider, getCameraScreenManagerProvider, getIoDispatcherProvider, getLogsManagerProvider);
      // Memoized, so the climate holder is built once per component and holds whatever the
      // unmemoized current-location provider yields for it.
      this.climateDevicesContentHolderProvider = DoubleCheck.provider(ClimateDevicesContentHolder_Factory.create(getRouterProvider, currentLocationDevicesContentHolderProvider, getResourcesProvider));
      this.getGetRemoteMessagesProvider = new GetGetRemoteMessagesProvider(devicesDependenciesParam);
      this.doorOpenerCallRepositoryImplProvider = DoorOpenerCallRepositoryImpl_Factory.create(getGetRemoteMessagesProvider, getSocketEventRepositoryProvider, deviceRestProvider, doorOpenerRestProvider);
      // Consumers that should share one call repository must be wired to this wrapped provider,
      // not to doorOpenerCallRepositoryImplProvider, which builds a new one per get().
      this.doorOpenerCallRepositoryProvider = DoubleCheck.provider((Provider) doorOpenerCallRepositoryImplProvider);
      this.getImageLoaderProvider = new GetImageLoaderProvider(devicesDependenciesParam);
      this.getDeviceNotificationsContentHolderProvider = new GetDeviceNotificationsContentHolderProvider(devicesDependenciesParam);
      // This Gson and dsrGsonProvider are two separate memoized instances. BluetoothManagerImpl
      // receives this one, and the DSR Retrofit chain receives the other. Swapping them changes
      // which instance each side gets.
      this.gsonProvider = DoubleCheck.provider(DevicesModule_Companion_GsonFactory.create());
      this.partnersRemoteDataSourceImplProvider = PartnersRemoteDataSourceImpl_Factory.create(integrationRestProvider, getAppConfigProvider, getFeatureToggleProvider, getAppConfigRestProvider);
      // One memoized data source is shared by everything built from partnerLinkRepositoryProvider.
      this.partnersRemoteDataSourceProvider = DoubleCheck.provider((Provider) partnersRemoteDataSourceImplProvider);
      this.getPartnersDaoProvider = new GetPartnersDaoProvider(devicesDependenciesParam);
    }

    /**
     * Runs after initialize2. partnersRemoteDataSourceProvider and getPartnersDaoProvider are
     * assigned there and read just below.
     */
    private void initialize3(final DevicesDependencies devicesDependenciesParam) {
      // Reads two fields set in initialize2. Moving this line into an earlier step would capture
      // nulls.
      this.partnerLinkRepositoryImplProvider = PartnerLinkRepositoryImpl_Factory.create(partnersRemoteDataSourceProvider, getPartnersDaoProvider);
      this.partnerLinkRepositoryProvider = DoubleCheck.provider((Provider) partnerLinkRepositoryImplProvider);
      // Unscoped use case, so each get() makes a new one. Only the repository underneath is
      // shared.
      this.additionalSyncExternalDevicesUseCaseProvider = AdditionalSyncExternalDevicesUseCase_Factory.create(partnerLinkRepositoryProvider, getLocationsRepositoryProvider);
      this.externalAppLinkNavigatorProvider = ExternalAppLinkNavigator_Factory.create(getContextProvider);
      this.additionalSyncPartnerDevicesNavigatorProvider = AdditionalSyncPartnerDevicesNavigator_Factory.create(getRouterProvider, getResourcesProvider, externalAppLinkNavigatorProvider);
      this.partnerListUiFactoryProvider = PartnerListUiFactory_Factory.create(getResourcesProvider, getImageLoaderProvider, getAppConfigProvider);
      // syncPartnersUseCaseProvider and getLinkedPartnersUseCaseProvider both read through the
      // same memoized partnerLinkRepositoryProvider. They therefore see the same repository
      // instance.
      this.syncPartnersUseCaseProvider = SyncPartnersUseCase_Factory.create(partnerLinkRepositoryProvider, getLocationsRepositoryProvider);
      this.getLinkedPartnersUseCaseProvider = GetLinkedPartnersUseCase_Factory.create(partnerLinkRepositoryProvider, getLocationsRepositoryProvider);
      // Memoized, so PartnerListContentHolder below and any other consumer get the same partner
      // holder.
      this.partnerContentHolderProvider = DoubleCheck.provider(PartnerContentHolder_Factory.create(syncPartnersUseCaseProvider, getLinkedPartnersUseCaseProvider, getLogsManagerProvider));
      this.partnerListContentHolderProvider = DoubleCheck.provider(PartnerListContentHolder_Factory.create(getRouterProvider, getResourcesProvider, additionalSyncExternalDevicesUseCaseProvider, additionalSyncPartnerDevicesNavigatorProvider, partnerListUiFactoryProvider, getLocationsRepositoryProvider, partnerContentHolderProvider, getLogsManagerProvider));
      this.getConnectRepositoryProvider = new GetConnectRepositoryProvider(devicesDependenciesParam);
      this.getPermissionRequesterProvider = new GetPermissionRequesterProvider(devicesDependenciesParam);
      // The scan cache and SSID holder are single instances per component. This lets code on
      // different screens see the same cached scan results and the same stored SSID.
      this.wifiScanCacheProvider = DoubleCheck.provider(WifiScanCache_Factory.create());
      this.ssidHolderProvider = DoubleCheck.provider(SsidHolderImpl_Factory.create());
      this.getNetworkStatusProvider = new GetNetworkStatusProviderProvider(devicesDependenciesParam);
      this.okHttpClientProvider = DoubleCheck.provider(DevicesModule_Companion_OkHttpClientFactory.create(getContextProvider, getAppConfigProvider));
      this.dsrGsonProvider = DoubleCheck.provider(DevicesModule_Companion_DsrGsonFactory.create());
      this.getRestExceptionHandlerProvider = new GetRestExceptionHandlerProvider(devicesDependenciesParam);
      // The Retrofit instance depends on okHttpClientProvider and dsrGsonProvider, so both lines
      // above must stay before it. Memoizing it means one client and one Retrofit are shared by
      // every REST interface built from it.
      this.retrofitProvider = DoubleCheck.provider(DevicesModule_Companion_RetrofitFactory.create(okHttpClientProvider, dsrGsonProvider, getRestExceptionHandlerProvider, getAppConfigProvider, getNetworkStatusProvider));
      // Needs retrofitProvider assigned. The repository two lines down needs this field in turn,
      // so this chain has to stay in this order.
      this.dsrHubConfigurationRestProvider = DoubleCheck.provider(DevicesModule_Companion_DsrHubConfigurationRestFactory.create(retrofitProvider));
      this.dsrHubConfigurationRepositoryImplProvider = DsrHubConfigurationRepositoryImpl_Factory.create(dsrHubConfigurationRestProvider);
      this.dsrHubConfigurationRepositoryProvider = DoubleCheck.provider((Provider) dsrHubConfigurationRepositoryImplProvider);
      // The WifiManager and ConnectivityManager are each obtained once from the context and then
      // reused.
      this.wifiManagerProvider = DoubleCheck.provider(DevicesModule_Companion_WifiManagerFactory.create(getContextProvider));
      this.connectivityManagerProvider = DoubleCheck.provider(DevicesModule_Companion_ConnectivityManagerFactory.create(getContextProvider));
      // Not memoized by itself. It is wrapped in initialize4, and that wrapper must be read
      // instead of this field to get one shared manager.
      this.wifiConnectionManagerImplProvider = WifiConnectionManagerImpl_Factory.create(getContextProvider, wifiManagerProvider, connectivityManagerProvider, getNetworkStatusProvider);
    }

    /**
     * Runs after initialize3. wifiConnectionManagerImplProvider is assigned there and wrapped on
     * the next line.
     */
    private void initialize4(final DevicesDependencies devicesDependenciesParam) {
      this.wifiConnectionManagerProvider = DoubleCheck.provider((Provider) wifiConnectionManagerImplProvider);
      this.nsdManagerProvider = DoubleCheck.provider(DevicesModule_Companion_NsdManagerFactory.create(getContextProvider));
      this.getSnackbarEventsEmitterProvider = new GetSnackbarEventsEmitterProvider(devicesDependenciesParam);
      // Uses gsonProvider, not dsrGsonProvider.
      this.bluetoothManagerImplProvider = BluetoothManagerImpl_Factory.create(getContextProvider, gsonProvider);
      this.bluetoothManagerProvider = DoubleCheck.provider((Provider) bluetoothManagerImplProvider);
      this.daichiRepositoryImplProvider = DaichiRepositoryImpl_Factory.create(deviceRestProvider);
      this.daichiRepositoryProvider = DoubleCheck.provider((Provider) daichiRepositoryImplProvider);
      this.getPushRepositoryProvider = new GetPushRepositoryProvider(devicesDependenciesParam);
      this.getAuthenticationRepositoryProvider = new GetAuthenticationRepositoryProvider(devicesDependenciesParam);
      // doorOpenerRepositoryProvider must already be assigned when this runs, or the factory keeps
      // a null.
      this.updatePushTokenAtLandedexUseCaseProvider = UpdatePushTokenAtLandedexUseCase_Factory.create(doorOpenerRepositoryProvider, getPushRepositoryProvider, getContextProvider, getAuthenticationRepositoryProvider);
      this.bluetoothConnectManagerImplProvider = BluetoothConnectManagerImpl_Factory.create(getContextProvider);
      this.bluetoothConnectManagerProvider = DoubleCheck.provider((Provider) bluetoothConnectManagerImplProvider);
      // Not wrapped in DoubleCheck, so every get() yields a new controller.
      this.doorOpenerCallControllerProvider = DevicesModule_Companion_DoorOpenerCallControllerFactory.create(getContextProvider);
      this.getCopyToClipboardHandlerProvider = new GetCopyToClipboardHandlerProvider(devicesDependenciesParam);
      this.getToastEventsEmitterProvider = new GetToastEventsEmitterProvider(devicesDependenciesParam);
    }

    /**
     * Each call goes through the provider. Callers get the same repository across calls only if
     * devicesRepositoryProvider is memoized.
     */
    @Override
    public DevicesRepository getDevicesRepository() {
      return devicesRepositoryProvider.get();
    }

    /**
     * Same rule as getDevicesRepository: sharing across calls depends on how
     * doorOpenerRepositoryProvider was set.
     */
    @Override
    public DoorOpenerRepository getDoorOpenerRepository() {
      return doorOpenerRepositoryProvider.get();
    }
  }
}
