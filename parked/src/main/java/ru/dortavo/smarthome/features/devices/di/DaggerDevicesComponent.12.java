package ru.dortavo.smarthome.features.devices.di;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.InputStream;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao;
import ru.dortavo.smarthome.core.database.device.DeviceDao;
import ru.dortavo.smarthome.core.database.firmware.FirmwareDao;
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao;
import ru.dortavo.smarthome.core.domain.repository.ConnectRepository;
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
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
import ru.dortavo.smarthome.features.devices.data.WifiRepositoryImpl;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;
import ru.dortavo.smarthome.features.devices.domain.WifiRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.ClimateDevicesContentHolder;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder;
import ru.dortavo.smarthome.features.push.domain.PushRepository;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

/**
 * Entry point for the devices component. The outside objects it needs arrive through a single
 * DevicesDependencies passed to the Builder.
 */
public final class DaggerDevicesComponent {

  /**
   * Within this class, this is the only implementation of DevicesComponent, and it is created only
   * through Builder.build().
   */
  private static final class DevicesComponentImpl extends DevicesComponent {
    /**
     * These provider fields are not final and are read without any null check, so each one must be
     * set before its matching getter runs.
     */
    private Provider<DoorOpenerRepository> doorOpenerRepositoryProvider;

    private Provider<IntegrationRepository> integrationRepositoryProvider;

    private Provider<DeviceImagePreloader> imagePreloaderProvider;

    private Provider<WifiRepositoryImpl> wifiRepositoryImplProvider;

    private Provider<ClimateDevicesContentHolder> climateDevicesContentHolderProvider;

    private Provider<DoorOpenerCallRepository> doorOpenerCallRepositoryProvider;

    /**
     * Source of every outside object this component needs. Getters such as getCallController and
     * getUpdatePushTokenAtLandedexUseCase read through it again on each call.
     */
    private final DevicesDependencies devicesDependencies;

    /**
     * Self-reference handed to each child component so the children can reach this parent's
     * providers and dependencies.
     */
    private final DevicesComponentImpl devicesComponentImpl = this;

    @Override
    public IntegrationRepository getIntegrationRepository() {
      return integrationRepositoryProvider.get();
    }

    @Override
    public DeviceImagePreloader getDeviceImagePreloader() {
      return imagePreloaderProvider.get();
    }

    @Override
    public WifiRepository getWifiRepository() {
      // The binding comes from the provider of the concrete implementation, but callers only ever
      // see the WifiRepository interface.
      return wifiRepositoryImplProvider.get();
    }

    @Override
    public ClimateDevicesContentHolder getClimateDevicesContentHolder() {
      return climateDevicesContentHolderProvider.get();
    }

    @Override
    public DoorOpenerCallRepository getDoorOpenerCallRepository() {
      return doorOpenerCallRepositoryProvider.get();
    }

    @Override
    public TelecomCallStateController getCallController() {
      // Nothing here keeps the controller. Every call goes back to the factory with a context that
      // must be non-null, so a caller that needs one shared controller has to hold on to the
      // returned object itself.
      return DevicesModule_Companion_DoorOpenerCallControllerFactory.doorOpenerCallController(Preconditions.checkNotNullFromComponent(devicesDependencies.getContext()));
    }

    @Override
    public UpdatePushTokenAtLandedexUseCase getUpdatePushTokenAtLandedexUseCase() {
      // A new use case is built on every call. Java evaluates the arguments left to right, so the
      // door opener repository is fetched before any of the other three dependencies is checked.
      // If the push repository, the context or the authentication repository comes back null, the
      // call throws NullPointerException after that fetch instead of passing null into the
      // constructor.
      return new UpdatePushTokenAtLandedexUseCase(doorOpenerRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(devicesDependencies.getPushRepository()), Preconditions.checkNotNullFromComponent(devicesDependencies.getContext()), Preconditions.checkNotNullFromComponent(devicesDependencies.getAuthenticationRepository()));
    }

    @Override
    public DeviceAnalyticsEventMapper getDeviceAnalyticsEventMapper() {
      // Takes no dependencies and is constructed anew on every call, so callers never share a
      // mapper instance.
      return new DeviceAnalyticsEventMapper();
    }

    @Override
    public DevicesScreenComponent getScreenComponent() {
      // A fresh child component is created on every call. All of them share this one parent, so
      // whatever the parent's providers hold is common to every screen component.
      return new DevicesScreenComponentImpl(devicesComponentImpl);
    }

    @Override
    public DoorOpenerCallServiceComponent getServiceComponent() {
      // A new service component is created per call, backed by the same parent as the screen and
      // broadcast components.
      return new DoorOpenerCallServiceComponentImpl(devicesComponentImpl);
    }

    @Override
    public DoorOpenerCallBroadcastComponent getBroadcastComponent() {
      // A new broadcast component is created per call, again sharing this parent.
      return new DoorOpenerCallBroadcastComponentImpl(devicesComponentImpl);
    }

    /**
     * Exposes one getter of DevicesDependencies as a Provider, so internal bindings can depend on
     * Context the same way they depend on any other provider.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final DevicesDependencies devicesDependencies;

      GetContextProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public Context get() {
        // The context is read from the dependencies on each get() rather than captured once. A
        // null is therefore detected only when a binding actually asks for it, not when the
        // component is built. Every adapter class below follows the same rule.
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getContext());
      }
    }

    private static final class GetFirmwareDaoProvider implements Provider<FirmwareDao> {
      private final DevicesDependencies devicesDependencies;

      GetFirmwareDaoProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public FirmwareDao get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getFirmwareDao());
      }
    }

    private static final class GetConnectRepositoryProvider implements Provider<ConnectRepository> {
      private final DevicesDependencies devicesDependencies;

      GetConnectRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public ConnectRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getConnectRepository());
      }
    }

    private static final class GetIoDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final DevicesDependencies devicesDependencies;

      GetIoDispatcherProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public CoroutineDispatcher get() {
        // The dispatcher returned by getIoDispatcher() is bound unchanged. Which threads it runs
        // on is decided by the dependency, not here.
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getIoDispatcher());
      }
    }

    /**
     * The type arguments must match the dependency's getter exactly. Keys are String and loaded
     * values are InputStream, and a prefetcher with any other parameterisation would not satisfy
     * this binding.
     */
    private static final class GetImagePrefetcherProvider implements Provider<ImagePrefetcher<String, InputStream>> {
      private final DevicesDependencies devicesDependencies;

      GetImagePrefetcherProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public ImagePrefetcher<String, InputStream> get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getImagePrefetcher());
      }
    }

    private static final class GetRetrofitProvider implements Provider<Retrofit> {
      private final DevicesDependencies devicesDependencies;

      GetRetrofitProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getRetrofit());
      }
    }

    private static final class GetLocationsRepositoryProvider implements Provider<LocationsRepository> {
      private final DevicesDependencies devicesDependencies;

      GetLocationsRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public LocationsRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getLocationsRepository());
      }
    }

    private static final class GetToastEventsEmitterProvider implements Provider<ToastEventsEmitter> {
      private final DevicesDependencies devicesDependencies;

      GetToastEventsEmitterProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public ToastEventsEmitter get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getToastEventsEmitter());
      }
    }

    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final DevicesDependencies devicesDependencies;

      GetAnalyticsEventTrackerProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getAnalyticsEventTracker());
      }
    }

    private static final class GetPermissionRequesterProvider implements Provider<PermissionRequester> {
      private final DevicesDependencies devicesDependencies;

      GetPermissionRequesterProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public PermissionRequester get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getPermissionRequester());
      }
    }

    private static final class GetCopyToClipboardHandlerProvider implements Provider<CopyToClipboardHandler> {
      private final DevicesDependencies devicesDependencies;

      GetCopyToClipboardHandlerProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public CopyToClipboardHandler get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getCopyToClipboardHandler());
      }
    }

    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final DevicesDependencies devicesDependencies;

      GetAppConfigProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getAppConfig());
      }
    }

    private static final class GetAppConfigRestProvider implements Provider<AppConfigRest> {
      private final DevicesDependencies devicesDependencies;

      GetAppConfigRestProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public AppConfigRest get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getAppConfigRest());
      }
    }

    private static final class GetImageLoaderProvider implements Provider<ImageLoader> {
      private final DevicesDependencies devicesDependencies;

      GetImageLoaderProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public ImageLoader get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getImageLoader());
      }
    }

    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final DevicesDependencies devicesDependencies;

      GetLogsManagerProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getLogsManager());
      }
    }

    private static final class GetNetworkStatusProviderProvider implements Provider<NetworkStatusProvider> {
      private final DevicesDependencies devicesDependencies;

      GetNetworkStatusProviderProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public NetworkStatusProvider get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getNetworkStatusProvider());
      }
    }

    private static final class GetCamerasRepositoryProvider implements Provider<CamerasRepository> {
      private final DevicesDependencies devicesDependencies;

      GetCamerasRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public CamerasRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getCamerasRepository());
      }
    }

    private static final class GetRoomsRepositoryProvider implements Provider<RoomsRepository> {
      private final DevicesDependencies devicesDependencies;

      GetRoomsRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public RoomsRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getRoomsRepository());
      }
    }

    private static final class GetAuthenticationRepositoryProvider implements Provider<AuthenticationRepository> {
      private final DevicesDependencies devicesDependencies;

      GetAuthenticationRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public AuthenticationRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getAuthenticationRepository());
      }
    }

    private static final class GetCameraScreenManagerProvider implements Provider<CameraScreenManager> {
      private final DevicesDependencies devicesDependencies;

      GetCameraScreenManagerProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public CameraScreenManager get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getCameraScreenManager());
      }
    }

    private static final class GetConnectionInfoProviderProvider implements Provider<ConnectionInfoProvider> {
      private final DevicesDependencies devicesDependencies;

      GetConnectionInfoProviderProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public ConnectionInfoProvider get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getConnectionInfoProvider());
      }
    }

    private static final class GetExternalScreensProvider implements Provider<DevicesDependencies.ExternalScreens> {
      private final DevicesDependencies devicesDependencies;

      GetExternalScreensProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public DevicesDependencies.ExternalScreens get() {
        // The nested ExternalScreens type is bound under its own key, separate from
        // DevicesDependencies itself.
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getExternalScreens());
      }
    }

    private static final class GetDeviceNotificationsContentHolderProvider implements Provider<DeviceNotificationsContentHolder> {
      private final DevicesDependencies devicesDependencies;

      GetDeviceNotificationsContentHolderProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public DeviceNotificationsContentHolder get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getDeviceNotificationsContentHolder());
      }
    }

    private static final class GetSocketEventRepositoryProvider implements Provider<SocketEventRepository> {
      private final DevicesDependencies devicesDependencies;

      GetSocketEventRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public SocketEventRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getSocketEventRepository());
      }
    }

    private static final class GetRouterProvider implements Provider<Router> {
      private final DevicesDependencies devicesDependencies;

      GetRouterProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getRouter());
      }
    }

    private static final class GetSnackbarEventsEmitterProvider implements Provider<SnackbarEventsEmitter> {
      private final DevicesDependencies devicesDependencies;

      GetSnackbarEventsEmitterProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public SnackbarEventsEmitter get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getSnackbarEventsEmitter());
      }
    }

    private static final class GetResourcesProvider implements Provider<ResourcesProvider> {
      private final DevicesDependencies devicesDependencies;

      GetResourcesProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public ResourcesProvider get() {
        // The ResourcesProvider binding is read from getResources(), whose name differs from the
        // type it returns.
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getResources());
      }
    }

    private static final class GetRestExceptionHandlerProvider implements Provider<RestExceptionHandler> {
      private final DevicesDependencies devicesDependencies;

      GetRestExceptionHandlerProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public RestExceptionHandler get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getRestExceptionHandler());
      }
    }

    private static final class GetGetRemoteMessagesProvider implements Provider<GetRemoteMessages> {
      private final DevicesDependencies devicesDependencies;

      GetGetRemoteMessagesProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public GetRemoteMessages get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getGetRemoteMessages());
      }
    }

    private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
      private final DevicesDependencies devicesDependencies;

      GetFeatureToggleProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public FeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getFeatureToggle());
      }
    }

    private static final class GetPushRepositoryProvider implements Provider<PushRepository> {
      private final DevicesDependencies devicesDependencies;

      GetPushRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public PushRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getPushRepository());
      }
    }

    private static final class GetSyncCurrentLocationUseCaseProvider implements Provider<SyncCurrentLocationUseCase> {
      private final DevicesDependencies devicesDependencies;

      GetSyncCurrentLocationUseCaseProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public SyncCurrentLocationUseCase get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getSyncCurrentLocationUseCase());
      }
    }

    private static final class GetFeaturesPreferencesStoreProvider implements Provider<FeaturesPreferencesStore> {
      private final DevicesDependencies devicesDependencies;

      GetFeaturesPreferencesStoreProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public FeaturesPreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getFeaturesPreferencesStore());
      }
    }

    private static final class GetDeviceCategoryDaoProvider implements Provider<DeviceCategoryDao> {
      private final DevicesDependencies devicesDependencies;

      GetDeviceCategoryDaoProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public DeviceCategoryDao get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getDeviceCategoryDao());
      }
    }

    private static final class GetDeviceDaoProvider implements Provider<DeviceDao> {
      private final DevicesDependencies devicesDependencies;

      GetDeviceDaoProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public DeviceDao get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getDeviceDao());
      }
    }

    private static final class GetPartnersDaoProvider implements Provider<EnabledPartnersDao> {
      private final DevicesDependencies devicesDependencies;

      GetPartnersDaoProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public EnabledPartnersDao get() {
        // Bound from getPartnersDao() under the EnabledPartnersDao type.
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getPartnersDao());
      }
    }
  }

  /**
   * Collects the single required input. Each build() call returns a new component instance, and
   * setting the dependencies again afterwards does not change components that were already built.
   */
  public static final class Builder {
    private DevicesDependencies devicesDependencies;

    /**
     * Private, so a Builder can only be created from code inside this class.
     */
    private Builder() {
    }

    public Builder devicesDependencies(DevicesDependencies devicesDependencies) {
      // Rejects null at once with NullPointerException, so a null argument is reported at this
      // call rather than later at build().
      this.devicesDependencies = Preconditions.checkNotNull(devicesDependencies);
      return this;
    }

    public DevicesComponent build() {
      // Throws IllegalStateException if devicesDependencies(...) was never called, because without
      // it no binding could be satisfied.
      Preconditions.checkBuilderRequirement(devicesDependencies, DevicesDependencies.class);
      return new DevicesComponentImpl(devicesDependencies);
    }
  }
}
