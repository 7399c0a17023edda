package ru.dortavo.smarthome.features.devices.di;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.InputStream;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao;
import ru.dortavo.smarthome.core.database.device.DeviceDao;
import ru.dortavo.smarthome.core.database.firmware.FirmwareDao;
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao;
import ru.dortavo.smarthome.core.domain.repository.ConnectRepository;
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader;
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloaderImpl;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler;
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.ImagePrefetcher;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsEmitter;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.data.DaichiRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.DefaultIntegrationRepository;
import ru.dortavo.smarthome.features.devices.data.DefaultIntegrationRepository_Factory;
import ru.dortavo.smarthome.features.devices.data.DevicesRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.DevicesRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.devices.data.DoorOpenerCallRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.DsrHubConfigurationRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.PartnerLinkRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.WifiRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest;
import ru.dortavo.smarthome.features.devices.data.remote.DoorOpenerLandedexRest;
import ru.dortavo.smarthome.features.devices.data.remote.DsrHubConfigurationRest;
import ru.dortavo.smarthome.features.devices.data.remote.IntegrationRest;
import ru.dortavo.smarthome.features.devices.data.remote.partner.PartnersRemoteDataSource;
import ru.dortavo.smarthome.features.devices.data.remote.partner.PartnersRemoteDataSourceImpl;
import ru.dortavo.smarthome.features.devices.domain.CallManager;
import ru.dortavo.smarthome.features.devices.domain.DaichiRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository;
import ru.dortavo.smarthome.features.devices.domain.DsrHubConfigurationRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothConnectManagerImpl;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManager;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManagerApi;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManagerImpl;
import ru.dortavo.smarthome.features.devices.manager.wifi.SsidHolder;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiScanCache;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.SpiHumidifierControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.kettle.KettleControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner.VacuumCleanerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.WifiConnectionManager;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.WifiConnectionManagerImpl;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.RingtonePlayer;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.notification.TelecomCallNotificationManager;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListUiFactory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.GetLinkedPartnersUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.SyncPartnersUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom.ExternalDeviceSelectRoomFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.AdditionalSyncExternalDevicesUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.AdditionalSyncPartnerDevicesNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util.ExternalAppLinkNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount.ExternalDeviceUnbindAccountFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.ClimateDevicesContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.RoomDevicesFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.DevicePreviewUiMapper;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder;
import ru.dortavo.smarthome.features.push.domain.PushRepository;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

/**
 * Holds the wiring for the devices feature. The component implementation is a private nested
 * class, so callers see only the DevicesComponent and DevicesScreenComponent types.
 */
public final class DaggerDevicesComponent {

  /**
   * Every provider field is assigned once, during construction, by the initialize methods. A field
   * read before its initialize step has run is still null.
   */
  private static final class DevicesComponentImpl extends DevicesComponent {
    /**
     * Points back at this same instance and carries no state of its own.
     */
    private final DevicesComponentImpl devicesComponentImpl = this;

    /**
     * Kept after construction so that methods outside the initialize steps can read dependencies
     * on each call. Examples are telecomCallNotificationManager(), callManager() and the fragment
     * injectors.
     */
    private final DevicesDependencies devicesDependencies;

    /**
     * Fields named get...Provider are assigned from the outside dependencies. The other fields are
     * built here, in the module factories or the *_Factory classes.
     */
    private Provider<DeviceDao> getDeviceDaoProvider;

    private Provider<DeviceCategoryDao> getDeviceCategoryDaoProvider;

    /**
     * This comes from the dependencies (see initialize). retrofitProvider further down is a
     * separate binding.
     */
    private Provider<Retrofit> getRetrofitProvider;

    private Provider<DeviceRest> deviceRestProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<DoorOpenerLandedexRest> doorOpenerRestProvider;

    private Provider<RoomsRepository> getRoomsRepositoryProvider;

    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<SocketEventRepository> getSocketEventRepositoryProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    private Provider<AppConfigRest> getAppConfigRestProvider;

    private Provider<DevicesRepositoryImpl> devicesRepositoryImplProvider;

    private Provider<DevicesRepository> devicesRepositoryProvider;

    private Provider<Context> getContextProvider;

    private Provider<RingtonePlayer> provideRingtonePlayerProvider;

    private Provider<DoorOpenerRepository> doorOpenerRepositoryProvider;

    private Provider<IntegrationRest> integrationRestProvider;

    private Provider<FirmwareDao> getFirmwareDaoProvider;

    private Provider<DefaultIntegrationRepository> defaultIntegrationRepositoryProvider;

    private Provider<IntegrationRepository> integrationRepositoryProvider;

    private Provider<CoroutineScope> dataScopeProvider;

    private Provider<ConnectionInfoProvider> getConnectionInfoProvider;

    private Provider<AuthenticationRepository> getAuthenticationRepositoryProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<DeviceImagePreloaderImpl> deviceImagePreloaderImplProvider;

    private Provider<DeviceImagePreloader> imagePreloaderProvider;

    private Provider<PermissionRequester> getPermissionRequesterProvider;

    private Provider<Router> getRouterProvider;

    private Provider<DsrHubConfigurationRest> dsrHubConfigurationRestProvider;

    /**
     * This is a separate Gson binding from gsonProvider. Replacing one does not change what
     * consumers of the other receive.
     */
    private Provider<Gson> dsrGsonProvider;

    private Provider<DsrHubConfigurationRepositoryImpl> dsrHubConfigurationRepositoryImplProvider;

    private Provider<DsrHubConfigurationRepository> dsrHubConfigurationRepositoryProvider;

    private Provider<ConnectivityManager> connectivityManagerProvider;

    private Provider<WifiManager> wifiManagerProvider;

    private Provider<NsdManager> nsdManagerProvider;

    private Provider<BluetoothManagerImpl> bluetoothManagerImplProvider;

    private Provider<BluetoothManager> bluetoothManagerProvider;

    private Provider<WifiConnectionManagerImpl> wifiConnectionManagerImplProvider;

    private Provider<WifiConnectionManager> wifiConnectionManagerProvider;

    private Provider<WifiRepositoryImpl> wifiRepositoryImplProvider;

    private Provider<WifiScanCache> wifiScanCacheProvider;

    private Provider<SsidHolder> ssidHolderProvider;

    private Provider<EnabledPartnersDao> getPartnersDaoProvider;

    private Provider<PartnersRemoteDataSourceImpl> partnersRemoteDataSourceImplProvider;

    private Provider<PartnersRemoteDataSource> partnersRemoteDataSourceProvider;

    private Provider<ExternalAppLinkNavigator> externalAppLinkNavigatorProvider;

    private Provider<PartnerLinkRepositoryImpl> partnerLinkRepositoryImplProvider;

    private Provider<PartnerLinkRepository> partnerLinkRepositoryProvider;

    private Provider<PartnerListUiFactory> partnerListUiFactoryProvider;

    private Provider<CurrentLocationDevicesContentHolder> currentLocationDevicesContentHolderProvider;

    private Provider<ClimateDevicesContentHolder> climateDevicesContentHolderProvider;

    private Provider<PartnerListContentHolder> partnerListContentHolderProvider;

    private Provider<PartnerContentHolder> partnerContentHolderProvider;

    private Provider<DaichiRepositoryImpl> daichiRepositoryImplProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<DaichiRepository> daichiRepositoryProvider;

    private Provider<ExternalDeviceStateRefreshUseCase> externalDeviceStateRefreshUseCaseProvider;

    private Provider<TelecomCallStateController> doorOpenerCallControllerProvider;

    private Provider<NetworkStatusProvider> getNetworkStatusProvider;

    private Provider<RestExceptionHandler> getRestExceptionHandlerProvider;

    private Provider<UpdatePushTokenAtLandedexUseCase> updatePushTokenAtLandedexUseCaseProvider;

    private Provider<SnackbarEventsEmitter> getSnackbarEventsEmitterProvider;

    private Provider<ToastEventsEmitter> getToastEventsEmitterProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<ConnectRepository> getConnectRepositoryProvider;

    private Provider<PushRepository> getPushRepositoryProvider;

    private Provider<AdditionalSyncPartnerDevicesNavigator> additionalSyncPartnerDevicesNavigatorProvider;

    private Provider<SyncPartnersUseCase> syncPartnersUseCaseProvider;

    private Provider<AdditionalSyncExternalDevicesUseCase> additionalSyncExternalDevicesUseCaseProvider;

    private Provider<GetLinkedPartnersUseCase> getLinkedPartnersUseCaseProvider;

    private Provider<SyncCurrentLocationUseCase> getSyncCurrentLocationUseCaseProvider;

    private Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider;

    private Provider<BluetoothConnectManagerImpl> bluetoothConnectManagerImplProvider;

    private Provider<BluetoothManagerApi> bluetoothConnectManagerProvider;

    private Provider<DoorOpenerCallRepositoryImpl> doorOpenerCallRepositoryImplProvider;

    private Provider<CameraScreenManager> getCameraScreenManagerProvider;

    private Provider<CamerasRepository> getCamerasRepositoryProvider;

    private Provider<DoorOpenerCallRepository> doorOpenerCallRepositoryProvider;

    private Provider<DeviceNotificationsContentHolder> getDeviceNotificationsContentHolderProvider;

    private Provider<DevicePreviewUiMapper> devicePreviewUiMapperProvider;

    private Provider<CopyToClipboardHandler> getCopyToClipboardHandlerProvider;

    private Provider<DevicesDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<CoroutineDispatcher> getIoDispatcherProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<GetRemoteMessages> getGetRemoteMessagesProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<ImagePrefetcher<String, InputStream>> getImagePrefetcherProvider;

    /**
     * The four initialize steps must run in this order. Each create(...) call takes the provider
     * objects held in the fields at that moment. If a step is moved before the one that assigns a
     * field it reads, it captures null, and the failure shows up only when the binding is first
     * requested.
     */
    private DevicesComponentImpl(DevicesDependencies devicesDependenciesParam) {
      this.devicesDependencies = devicesDependenciesParam;
      initialize(devicesDependenciesParam);
      initialize2(devicesDependenciesParam);
      initialize3(devicesDependenciesParam);
      initialize4(devicesDependenciesParam);

    }

    /**
     * This is not cached. Every call builds a new TelecomCallNotificationManager from the context.
     * If the dependencies return a null context, the call throws a NullPointerException instead of
     * passing null on.
     */
    private TelecomCallNotificationManager telecomCallNotificationManager() {
      return DevicesModule_Companion_CallNotificationManagerFactory.callNotificationManager(Preconditions.checkNotNullFromComponent(devicesDependencies.getContext()));
    }

    /**
     * Same as above: a new CallManager on each call, and a null context from the dependencies
     * makes it throw.
     */
    private CallManager callManager() {
      return DevicesModule_Companion_CallManagerFactory.callManager(Preconditions.checkNotNullFromComponent(devicesDependencies.getContext()));
    }

    /**
     * The raw (Provider) casts below need this. They let a provider of an Impl class serve as the
     * provider of its interface.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DevicesDependencies devicesDependenciesParam) {
      this.getDeviceDaoProvider = new GetDeviceDaoProvider(devicesDependenciesParam);
      this.getDeviceCategoryDaoProvider = new GetDeviceCategoryDaoProvider(devicesDependenciesParam);
      this.getRetrofitProvider = new GetRetrofitProvider(devicesDependenciesParam);
      // DoubleCheck creates the DeviceRest lazily on the first get() and then returns that same
      // instance for the life of the component. The first creation is guarded so concurrent
      // callers still get one instance.
      this.deviceRestProvider = DoubleCheck.provider(DevicesModule_Companion_DeviceRestFactory.create(getRetrofitProvider));
      this.getAppConfigProvider = new GetAppConfigProvider(devicesDependenciesParam);
      // This one is not wrapped in DoubleCheck, so each get() yields a new
      // DoorOpenerLandedexRest. Consumers that are cached, such as the door-opener repository
      // and the devices repository, keep the one instance they received.
      this.doorOpenerRestProvider = DevicesModule_Companion_DoorOpenerRestFactory.create(getRetrofitProvider, getAppConfigProvider);
      this.getRoomsRepositoryProvider = new GetRoomsRepositoryProvider(devicesDependenciesParam);
      this.getLocationsRepositoryProvider = new GetLocationsRepositoryProvider(devicesDependenciesParam);
      this.getResourcesProvider = new GetResourcesProvider(devicesDependenciesParam);
      this.getSocketEventRepositoryProvider = new GetSocketEventRepositoryProvider(devicesDependenciesParam);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(devicesDependenciesParam);
      this.getFeaturesPreferencesStoreProvider = new GetFeaturesPreferencesStoreProvider(devicesDependenciesParam);
      this.getAppConfigRestProvider = new GetAppConfigRestProvider(devicesDependenciesParam);
      // The arguments are positional and must follow the DevicesRepositoryImpl_Factory.create
      // parameter order. Several share the repository/provider shape, so a swap may still
      // type-check only when the types happen to match. This provider itself is unscoped:
      // requesting DevicesRepositoryImpl directly gives a new instance each time.
      this.devicesRepositoryImplProvider = DevicesRepositoryImpl_Factory.create(getDeviceDaoProvider, getDeviceCategoryDaoProvider, deviceRestProvider, doorOpenerRestProvider, getRoomsRepositoryProvider, getLocationsRepositoryProvider, getResourcesProvider, getSocketEventRepositoryProvider, getFeatureToggleProvider, getFeaturesPreferencesStoreProvider, getAppConfigProvider, getAppConfigRestProvider);
      // Only the DevicesRepository binding is cached. Every consumer of the interface shares one
      // repository per component, while the Impl binding above does not.
      this.devicesRepositoryProvider = DoubleCheck.provider((Provider) devicesRepositoryImplProvider);
      this.getContextProvider = new GetContextProvider(devicesDependenciesParam);
      // There is one RingtonePlayer per component. The door-opener repository below receives this
      // shared instance.
      this.provideRingtonePlayerProvider = DoubleCheck.provider(DevicesModule_Companion_ProvideRingtonePlayerFactory.create(getContextProvider));
      // The repository is created once, so the DoorOpenerLandedexRest and RingtonePlayer it gets
      // on first use stay fixed afterwards.
      this.doorOpenerRepositoryProvider = DoubleCheck.provider(DevicesModule_Companion_DoorOpenerRepositoryFactory.create(doorOpenerRestProvider, getDeviceDaoProvider, provideRingtonePlayerProvider));
      // Cached, so DefaultIntegrationRepository and any other consumer share one IntegrationRest.
      this.integrationRestProvider = DoubleCheck.provider(DevicesModule_Companion_IntegrationRestFactory.create(getRetrofitProvider));
      this.getFirmwareDaoProvider = new GetFirmwareDaoProvider(devicesDependenciesParam);
      // Unscoped, like devicesRepositoryImplProvider. Caching happens only through the interface
      // binding on the next line.
      this.defaultIntegrationRepositoryProvider = DefaultIntegrationRepository_Factory.create(integrationRestProvider, getFirmwareDaoProvider);
      // One IntegrationRepository per component. Requesting DefaultIntegrationRepository directly
      // bypasses this cache.
      this.integrationRepositoryProvider = DoubleCheck.provider((Provider) defaultIntegrationRepositoryProvider);
      // The factory takes no inputs. DoubleCheck makes every consumer of this CoroutineScope
      // binding share the single scope, which is held for as long as the component is.
      this.dataScopeProvider = DoubleCheck.provider(DevicesModule_Companion_DataScopeFactory.create());
      this.getConnectionInfoProvider = new GetConnectionInfoProviderProvider(devicesDependenciesParam);
      // This is assigned in the first initialize step, so later steps may depend on it.
      this.getImagePrefetcherProvider = new GetImagePrefetcherProvider(devicesDependenciesParam);
    }
  }

  /**
   * Screen-level injector. It holds the parent component to reach both its dependencies and its
   * providers.
   */
  private static final class DevicesScreenComponentImpl implements DevicesScreenComponent {
    private final DevicesComponentImpl devicesComponentImpl;

    /**
     * Injection mutates and returns the same fragment instance. Both the view model factory and
     * the logs manager are set before the fragment is handed back.
     */
    private PartnerLinkSyncResultFragment injectPartnerLinkSyncResultFragment(
        PartnerLinkSyncResultFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfPartnerLinkSyncResultViewModel());
      // Asks the dependencies for the LogsManager on every injection rather than caching it. A
      // null result throws here instead of leaving the fragment with a null field.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Follows the same pattern as the injector above: a screen-specific view model factory, plus
     * the LogsManager read from the dependencies with a null check.
     */
    private ExternalDeviceSelectRoomFragment injectExternalDeviceSelectRoomFragment(
        ExternalDeviceSelectRoomFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfExternalDeviceSelectRoomViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Same two members as the other fragment injectors. Only the view model factory differs per
     * screen.
     */
    private ExternalDeviceUnbindAccountFragment injectExternalDeviceUnbindAccountFragment(
        ExternalDeviceUnbindAccountFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfExternalDeviceUnbindAccountViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The view model factory is built on each injection, so every fragment instance gets its own
     * factory object.
     */
    private VacuumCleanerFragment injectVacuumCleanerFragment(VacuumCleanerFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfVacuumCleanerViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Same pattern as the other injectors: a per-screen factory, plus a LogsManager that throws on
     * a null from the dependencies.
     */
    private KettleControlFragment injectKettleControlFragment(KettleControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfKettleControlViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Same pattern as the other injectors. Adding a member to BaseFragment means adding it to
     * every injector in this class.
     */
    private SpiHumidifierControlFragment injectSpiHumidifierControlFragment(
        SpiHumidifierControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSpiHumidifierControlViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    @Override
    public void inject(RoomDevicesFragment roomDevicesFragment) {
    }
  }
}
