package ru.dortavo.smarthome.features.camera.di;

import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.database.camera.AgreementDao;
import ru.dortavo.smarthome.core.database.camera.CameraDao;
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.core.utils.android.ImageSaver;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase;

/**
 * Holds the camera component implementation and its builder. Nothing is constructed here: every
 * object the component hands out comes from the single CameraDependencies given to the builder.
 */
public final class DaggerCameraComponent {

  /**
   * Every dependency type this component exposes is reached through one of the nested providers
   * below. Each provider delegates to the same CameraDependencies instance kept in this field.
   */
  private static final class CameraComponentImpl extends CameraComponent {
    private final CameraDependencies cameraDependencies;

    /**
     * All providers in this class follow one pattern. They cache nothing, so every get() calls the
     * matching CameraDependencies getter again. Whether callers share one instance or get fresh
     * ones depends entirely on that getter.
     */
    private static final class GetAgreementDaoProvider implements Provider<AgreementDao> {
      /**
       * Kept for the provider's whole lifetime, so the provider keeps the dependencies object
       * reachable as long as it is itself referenced.
       */
      private final CameraDependencies cameraDependencies;

      GetAgreementDaoProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public AgreementDao get() {
        // A null from the getter throws NullPointerException here, at get() time, not when the
        // component is built. A missing binding therefore surfaces only when something first asks
        // for it.
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getAgreementDao());
      }
    }

    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final CameraDependencies cameraDependencies;

      GetAnalyticsEventTrackerProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getAnalyticsEventTracker());
      }
    }

    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final CameraDependencies cameraDependencies;

      GetAppConfigProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getAppConfig());
      }
    }

    private static final class GetAuthApiProvider implements Provider<AuthApi> {
      private final CameraDependencies cameraDependencies;

      GetAuthApiProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public AuthApi get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getAuthApi());
      }
    }

    private static final class GetAuthRepositoryProvider implements Provider<AuthenticationRepository> {
      private final CameraDependencies cameraDependencies;

      GetAuthRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public AuthenticationRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getAuthRepository());
      }
    }

    private static final class GetCameraDaoProvider implements Provider<CameraDao> {
      private final CameraDependencies cameraDependencies;

      GetCameraDaoProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public CameraDao get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getCameraDao());
      }
    }

    private static final class GetChangeBaseUrlInterceptorProvider implements Provider<ChangeBaseUrlInterceptor> {
      private final CameraDependencies cameraDependencies;

      GetChangeBaseUrlInterceptorProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public ChangeBaseUrlInterceptor get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getChangeBaseUrlInterceptor());
      }
    }

    private static final class GetConnectionInfoProviderProvider implements Provider<ConnectionInfoProvider> {
      private final CameraDependencies cameraDependencies;

      GetConnectionInfoProviderProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public ConnectionInfoProvider get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getConnectionInfoProvider());
      }
    }

    /**
     * The Context is passed straight through and not stored by the provider. Which Context it is
     * (application or otherwise) is decided by the CameraDependencies implementation.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final CameraDependencies cameraDependencies;

      GetContextProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getContext());
      }
    }

    private static final class GetDevicesRepositoryProvider implements Provider<DevicesRepository> {
      private final CameraDependencies cameraDependencies;

      GetDevicesRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public DevicesRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getDevicesRepository());
      }
    }

    private static final class GetEnablementPlatformRepositoryProvider implements Provider<EnablementPlatformRepository> {
      private final CameraDependencies cameraDependencies;

      GetEnablementPlatformRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public EnablementPlatformRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getEnablementPlatformRepository());
      }
    }

    private static final class GetExceptionHandlerProvider implements Provider<RestExceptionHandler> {
      private final CameraDependencies cameraDependencies;

      GetExceptionHandlerProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public RestExceptionHandler get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getExceptionHandler());
      }
    }

    /**
     * ExternalScreens is a type nested in CameraDependencies. It is supplied from outside like
     * every other binding here.
     */
    private static final class GetExternalScreensProvider implements Provider<CameraDependencies.ExternalScreens> {
      private final CameraDependencies cameraDependencies;

      GetExternalScreensProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public CameraDependencies.ExternalScreens get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getExternalScreens());
      }
    }

    private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
      private final CameraDependencies cameraDependencies;

      GetFeatureToggleProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public FeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getFeatureToggle());
      }
    }

    private static final class GetFeaturesPreferencesStoreProvider implements Provider<FeaturesPreferencesStore> {
      private final CameraDependencies cameraDependencies;

      GetFeaturesPreferencesStoreProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public FeaturesPreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getFeaturesPreferencesStore());
      }
    }

    private static final class GetFindPaidCameraTariffUseCaseProvider implements Provider<FindPaidCameraTariffUseCase> {
      private final CameraDependencies cameraDependencies;

      GetFindPaidCameraTariffUseCaseProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public FindPaidCameraTariffUseCase get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getFindPaidCameraTariffUseCase());
      }
    }

    /**
     * The doubled "Get" comes from the getter name getGetRemoteMessages. Provider names are always
     * "Get" plus the getter suffix plus "Provider", so renaming a getter means renaming its
     * provider.
     */
    private static final class GetGetRemoteMessagesProvider implements Provider<GetRemoteMessages> {
      private final CameraDependencies cameraDependencies;

      GetGetRemoteMessagesProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public GetRemoteMessages get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getGetRemoteMessages());
      }
    }

    private static final class GetGetSosScreenUseCaseProvider implements Provider<GetSosScreenUseCase> {
      private final CameraDependencies cameraDependencies;

      GetGetSosScreenUseCaseProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public GetSosScreenUseCase get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getGetSosScreenUseCase());
      }
    }

    private static final class GetGsonProvider implements Provider<Gson> {
      private final CameraDependencies cameraDependencies;

      GetGsonProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getGson());
      }
    }

    /**
     * The dispatcher is returned as-is from getIdDispatcher. Which threads camera work runs on is
     * decided by the supplier, not by this component.
     */
    private static final class GetIdDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final CameraDependencies cameraDependencies;

      GetIdDispatcherProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getIdDispatcher());
      }
    }

    private static final class GetImageLoaderProvider implements Provider<ImageLoader> {
      private final CameraDependencies cameraDependencies;

      GetImageLoaderProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public ImageLoader get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getImageLoader());
      }
    }

    private static final class GetImageSaverProvider implements Provider<ImageSaver> {
      private final CameraDependencies cameraDependencies;

      GetImageSaverProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public ImageSaver get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getImageSaver());
      }
    }

    private static final class GetIntegrationRepositoryProvider implements Provider<IntegrationRepository> {
      private final CameraDependencies cameraDependencies;

      GetIntegrationRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public IntegrationRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getIntegrationRepository());
      }
    }

    private static final class GetLocationsRepositoryProvider implements Provider<LocationsRepository> {
      private final CameraDependencies cameraDependencies;

      GetLocationsRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public LocationsRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getLocationsRepository());
      }
    }

    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final CameraDependencies cameraDependencies;

      GetLogsManagerProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getLogsManager());
      }
    }

    private static final class GetNetworkStatusProviderProvider implements Provider<NetworkStatusProvider> {
      private final CameraDependencies cameraDependencies;

      GetNetworkStatusProviderProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public NetworkStatusProvider get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getNetworkStatusProvider());
      }
    }

    private static final class GetOnboardingRepositoryProvider implements Provider<OnboardingRepository> {
      private final CameraDependencies cameraDependencies;

      GetOnboardingRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public OnboardingRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getOnboardingRepository());
      }
    }

    private static final class GetPermissionRequesterProvider implements Provider<PermissionRequester> {
      private final CameraDependencies cameraDependencies;

      GetPermissionRequesterProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public PermissionRequester get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getPermissionRequester());
      }
    }

    /**
     * The name follows the getter getResources, although the type handed out is ResourcesProvider.
     */
    private static final class GetResourcesProvider implements Provider<ResourcesProvider> {
      private final CameraDependencies cameraDependencies;

      GetResourcesProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getResources());
      }
    }

    private static final class GetRoomsRepositoryProvider implements Provider<RoomsRepository> {
      private final CameraDependencies cameraDependencies;

      GetRoomsRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public RoomsRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getRoomsRepository());
      }
    }

    private static final class GetRouterProvider implements Provider<Router> {
      private final CameraDependencies cameraDependencies;

      GetRouterProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getRouter());
      }
    }

    /**
     * The scope comes from outside, and nothing in this component cancels it. Work launched in it
     * lives as long as the supplier keeps the scope alive, not as long as this component.
     */
    private static final class GetScopeProvider implements Provider<CoroutineScope> {
      private final CameraDependencies cameraDependencies;

      GetScopeProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getScope());
      }
    }

    /**
     * The name follows the getter getSnackbarEventsHolder, while the type handed out is
     * SnackbarEventsEmitter.
     */
    private static final class GetSnackbarEventsHolderProvider implements Provider<SnackbarEventsEmitter> {
      private final CameraDependencies cameraDependencies;

      GetSnackbarEventsHolderProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public SnackbarEventsEmitter get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getSnackbarEventsHolder());
      }
    }

    private static final class GetSocketEventRepositoryProvider implements Provider<SocketEventRepository> {
      private final CameraDependencies cameraDependencies;

      GetSocketEventRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public SocketEventRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getSocketEventRepository());
      }
    }
  }

  /**
   * Collects the single required input, CameraDependencies, before a component can be built.
   */
  public static final class Builder {
    private CameraDependencies cameraDependencies;

    /**
     * Private, so a Builder can only be created from inside DaggerCameraComponent.
     */
    private Builder() {
    }

    /**
     * A null argument throws NullPointerException immediately, so the failure points at the caller
     * rather than at build(). Calling this twice replaces the earlier value; the last call wins.
     * Returns this so calls can be chained.
     */
    public Builder cameraDependencies(CameraDependencies cameraDependencies) {
      this.cameraDependencies = Preconditions.checkNotNull(cameraDependencies);
      return this;
    }

    /**
     * Throws IllegalStateException if cameraDependencies was never set. Each call creates a new
     * component around the same CameraDependencies object. Two components built from one Builder
     * therefore share whatever that object hands out.
     */
    public CameraComponent build() {
      Preconditions.checkBuilderRequirement(cameraDependencies, CameraDependencies.class);
      return new CameraComponentImpl(cameraDependencies);
    }
  }
}
