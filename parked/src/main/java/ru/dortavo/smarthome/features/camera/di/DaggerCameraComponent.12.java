package ru.dortavo.smarthome.features.camera.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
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
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder;
import ru.dortavo.smarthome.core.utils.android.ImageSaver;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.data.AgreementRepositoryImpl;
import ru.dortavo.smarthome.features.camera.data.AgreementRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.camera.data.ArchiveRepositoryImpl;
import ru.dortavo.smarthome.features.camera.data.ArchiveRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.camera.data.CamerasRepositoryImpl;
import ru.dortavo.smarthome.features.camera.data.CamerasRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.camera.data.CloudPlayerApiImpl_Factory;
import ru.dortavo.smarthome.features.camera.data.LandedexCameraFeatureToggles;
import ru.dortavo.smarthome.features.camera.data.remote.AgreementRest;
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest;
import ru.dortavo.smarthome.features.camera.data.remote.LandeDexResponseInterceptor;
import ru.dortavo.smarthome.features.camera.data.remote.LandeDexResponseInterceptor_Factory;
import ru.dortavo.smarthome.features.camera.data.remote.LandeDexResponseParser;
import ru.dortavo.smarthome.features.camera.data.remote.LandeDexResponseParser_Factory;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource_Factory;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixInitializationHolder;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixRepositoryImpl;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixTimberLogger;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixTimberLogger_Factory;
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository;
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManagerImpl;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManagerImpl_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.SyncCameras;
import ru.dortavo.smarthome.features.camera.domain.usecase.SyncCameras_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.ToggleMtsAiEventDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.TrackCamerasUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.TrackCamerasUseCase_Factory;
import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest;
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCaseImpl;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixMapper;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesHolder;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CameraPreviewLoader;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CameraPreviewLoader_Factory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolder;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolderImpl;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolderImpl_Factory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.DefaultTrackCamerasWidgetUseCase;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.DefaultTrackCamerasWidgetUseCase_Factory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.GetSmartHomeUpdatedPreview;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.GetSmartHomeUpdatedPreview_Factory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.MtsAiTrackCamerasWidgetUseCase;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.MtsAiTrackCamerasWidgetUseCase_Factory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.TrackCamerasWidgetUseCase;
import ru.dortavo.smarthome.features.camera.utils.TimeZoneLocationFormatter;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;
import ru.dortavo.smarthome.features.devices.domain.WifiRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetNowMillisImpl_Factory;
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase;
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver;

/**
 * This is the entry point for the camera feature graph. All external inputs arrive through
 * CameraDependencies.
 */
public final class DaggerCameraComponent {
  /**
   * The component owns every provider below. Providers wrapped in DoubleCheck give one instance
   * per component object; the others give a new instance on each get().
   */
  private static final class CameraComponentImpl extends CameraComponent {
    private final CameraComponentImpl cameraComponentImpl = this;

    private final CameraDependencies cameraDependencies;

    private Provider<Retrofit> retrofitProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Gson> gsonProvider;

    private Provider<CamerasRest> camerasRestProvider;

    private Provider<AgreementRest> agreementRestProvider;

    private Provider<AgreementRepositoryImpl> agreementRepositoryImplProvider;

    private Provider<AgreementRepository> agreementRepositoryProvider;

    private Provider<CamerasRepositoryImpl> camerasRepositoryImplProvider;

    private Provider<CamerasRepository> camerasRepositoryProvider;

    private Provider<SyncCameras> syncCamerasProvider;

    private Provider<TrackCamerasUseCase> trackCamerasUseCaseProvider;

    private Provider<Gson> snakeCaseGsonProvider;

    private Provider<ZentarixInitializationHolder> zentarixInitializationHolderProvider;

    private Provider<ZentarixDataSource> zentarixDataSourceProvider;

    private Provider<DefaultTrackCamerasWidgetUseCase> defaultTrackCamerasWidgetUseCaseProvider;

    private Provider<GetSmartHomeUpdatedPreview> getSmartHomeUpdatedPreviewProvider;

    private Provider<MtsAiTrackCamerasWidgetUseCase> mtsAiTrackCamerasWidgetUseCaseProvider;

    private Provider<TrackCamerasWidgetUseCase> homeWidgetGetCamerasUseCaseProvider;

    private Provider<CameraPreviewLoader> cameraPreviewLoaderProvider;

    private Provider<CameraScreenManagerImpl> cameraScreenManagerImplProvider;

    private Provider<CamerasHolderImpl> camerasHolderImplProvider;

    private Provider<CameraScreenManager> bindCameraScreenManagerProvider;

    private Provider<CamerasHolder> bindCamerasHolderProvider;

    private Provider<VideoAnalyticsRest> videoAnalyticsRestProvider;

    private Provider<LandedexCameraFeatureToggles> landedexCameraFeatureTogglesProvider;

    private Provider<IsFaceRecognitionAvailableUseCaseImpl> isFaceRecognitionAvailableUseCaseImplProvider;

    private Provider<ToggleMtsAiEventDetectionUseCase> toggleMtsAiEventDetectionUseCaseProvider;

    private Provider<ZentarixMapper> zentarixMapperProvider;

    private Provider<ArchiveRepositoryImpl> archiveRepositoryImplProvider;

    private Provider<ArchiveRepository> archiveRepositoryProvider;

    private Provider<AgreementDao> getAgreementDaoProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<AuthApi> getAuthApiProvider;

    private Provider<AuthenticationRepository> getAuthRepositoryProvider;

    private Provider<CameraDao> getCameraDaoProvider;

    private Provider<ChangeBaseUrlInterceptor> getChangeBaseUrlInterceptorProvider;

    private Provider<Context> getContextProvider;

    private Provider<DevicesRepository> getDevicesRepositoryProvider;

    private Provider<RestExceptionHandler> getExceptionHandlerProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<CoroutineDispatcher> getIdDispatcherProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<ImageSaver> getImageSaverProvider;

    private Provider<IntegrationRepository> getIntegrationRepositoryProvider;

    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<NetworkStatusProvider> getNetworkStatusProvider;

    private Provider<OnboardingRepository> getOnboardingRepositoryProvider;

    private Provider<PermissionRequester> getPermissionRequesterProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<RoomsRepository> getRoomsRepositoryProvider;

    private Provider<Router> getRouterProvider;

    private Provider<CoroutineScope> getScopeProvider;

    private Provider<SnackbarEventsEmitter> getSnackbarEventsHolderProvider;

    private Provider<SocketEventRepository> getSocketEventRepositoryProvider;

    private Provider<SosScreenResolver> getSosScreenResolverProvider;

    private Provider<SosStatusUseCase> getSosStatusUseCaseProvider;

    private Provider<SyncCurrentLocationUseCase> getSyncCurrentLocationUseCaseProvider;

    private Provider<PushHandler> getTeaserPushHandlerProvider;

    private Provider<ToastEventsHolder> getToastEventsHolderProvider;

    private Provider<WifiRepository> getWifiRepositoryProvider;

    private Provider<LandeDexResponseInterceptor> landeDexResponseInterceptorProvider;

    private Provider<LandeDexResponseParser> landeDexResponseParserProvider;

    private Provider<ZentarixRepositoryImpl> zentarixRepositoryImplProvider;

    private Provider<ZentarixTimberLogger> zentarixTimberLoggerProvider;

    private Provider<TimeZoneLocationFormatter> timeZoneLocationFormatterProvider;

    private Provider<VideoClipDownloader> videoClipDownloaderProvider;

    /**
     * The four initialize steps must stay in this order: each later step reads providers assigned
     * by an earlier one (initialize2 starts with snakeCaseGsonProvider, which is set on the last
     * line of initialize). A provider field read before it is assigned is passed on as null.
     */
    private CameraComponentImpl(CameraDependencies cameraDependenciesParam) {
      // The per-call builders below read dependencies through this field rather than through the
      // cached providers.
      this.cameraDependencies = cameraDependenciesParam;
      initialize(cameraDependenciesParam);
      initialize2(cameraDependenciesParam);
      initialize3(cameraDependenciesParam);
      initialize4(cameraDependenciesParam);

    }

    /**
     * Each call builds a new CameraPreviewLoader. Only the Zentarix data source inside it is
     * shared. checkNotNullFromComponent throws NullPointerException if CameraDependencies returns
     * null for the image loader or the scope.
     */
    private CameraPreviewLoader cameraPreviewLoader() {
      return new CameraPreviewLoader(Preconditions.checkNotNullFromComponent(cameraDependencies.getImageLoader()), zentarixDataSourceProvider.get(), Preconditions.checkNotNullFromComponent(cameraDependencies.getScope()));
    }

    /**
     * Each call builds a new use case around the DevicesRepository taken from CameraDependencies.
     */
    private ToggleMtsAiEventDetectionUseCase toggleMtsAiEventDetectionUseCase() {
      return new ToggleMtsAiEventDetectionUseCase(Preconditions.checkNotNullFromComponent(cameraDependencies.getDevicesRepository()));
    }

    /**
     * Each call builds a new holder, along with a new preview loader and a new MtsAi toggle use
     * case. The cameras repository passed in is the cached, component-wide instance. Every
     * dependency taken from CameraDependencies is null-checked at this point, so a null from any
     * of them fails here.
     */
    private CamerasTogglesHolder camerasTogglesHolder() {
      return new CamerasTogglesHolder(camerasRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(cameraDependencies.getDevicesRepository()), Preconditions.checkNotNullFromComponent(cameraDependencies.getScope()), Preconditions.checkNotNullFromComponent(cameraDependencies.getResources()), Preconditions.checkNotNullFromComponent(cameraDependencies.getRouter()), cameraPreviewLoader(), Preconditions.checkNotNullFromComponent(cameraDependencies.getFeatureToggle()), toggleMtsAiEventDetectionUseCase());
    }

    /**
     * Each call asks the module for a new DataSource.Factory, but the OkHttpClient passed in is
     * always the cached one.
     */
    private DataSource.Factory dataSourceFactory() {
      return CameraModule_Companion_DataSourceFactoryFactory.dataSourceFactory(okHttpClientProvider.get());
    }

    /**
     * Network wiring runs in dependency order: Gson, then parser, then interceptor, then
     * OkHttpClient, then Retrofit, then Rest, then repositories. Moving a line above the provider
     * it reads breaks that chain.
     */
    private void initialize(final CameraDependencies cameraDependenciesParam) {
      this.getAuthApiProvider = new GetAuthApiProvider(cameraDependenciesParam);
      this.getGsonProvider = new GetGsonProvider(cameraDependenciesParam);
      // The parser reads the Gson from CameraDependencies, not the Gson built by this component.
      this.landeDexResponseParserProvider = LandeDexResponseParser_Factory.create(getGsonProvider);
      this.getAppConfigProvider = new GetAppConfigProvider(cameraDependenciesParam);
      this.landeDexResponseInterceptorProvider = LandeDexResponseInterceptor_Factory.create(landeDexResponseParserProvider, getAppConfigProvider);
      // DoubleCheck builds one OkHttpClient per component, on the first get(), and returns that
      // same client afterwards. Retrofit (and through it every Rest interface) and
      // dataSourceFactory() all share it, together with the response interceptor built just above.
      this.okHttpClientProvider = DoubleCheck.provider(CameraModule_Companion_OkHttpClientFactory.create(getAuthApiProvider, landeDexResponseInterceptorProvider, getAppConfigProvider));
      this.getExceptionHandlerProvider = new GetExceptionHandlerProvider(cameraDependenciesParam);
      // This Gson is created here and is separate from getGsonProvider, which comes from
      // CameraDependencies. Retrofit uses this one, while LandeDexResponseParser uses the
      // dependency's Gson, so a change to one does not reach the other.
      this.gsonProvider = DoubleCheck.provider(CameraModule_Companion_GsonFactory.create());
      this.getNetworkStatusProvider = new GetNetworkStatusProviderProvider(cameraDependenciesParam);
      this.retrofitProvider = DoubleCheck.provider(CameraModule_Companion_RetrofitFactory.create(okHttpClientProvider, getExceptionHandlerProvider, getAppConfigProvider, gsonProvider, getNetworkStatusProvider));
      // This Rest interface is not wrapped in DoubleCheck, so it is not cached here. AgreementRest
      // on the next lines is cached.
      this.camerasRestProvider = CameraModule_Companion_CamerasRestFactory.create(retrofitProvider);
      this.getCameraDaoProvider = new GetCameraDaoProvider(cameraDependenciesParam);
      // AgreementRest is cached so the agreement repository always talks through one instance.
      this.agreementRestProvider = DoubleCheck.provider(CameraModule_Companion_AgreementRestFactory.create(retrofitProvider));
      this.getAgreementDaoProvider = new GetAgreementDaoProvider(cameraDependenciesParam);
      this.agreementRepositoryImplProvider = AgreementRepositoryImpl_Factory.create(agreementRestProvider, getAgreementDaoProvider, getCameraDaoProvider);
      // The implementation provider is exposed under the interface type and cached, so the whole
      // component shares one AgreementRepository.
      this.agreementRepositoryProvider = DoubleCheck.provider((Provider) agreementRepositoryImplProvider);
      // This must come after agreementRepositoryProvider is assigned. CamerasRepositoryImpl
      // receives the cached agreement repository, not a fresh AgreementRepositoryImpl.
      this.camerasRepositoryImplProvider = CamerasRepositoryImpl_Factory.create(camerasRestProvider, getCameraDaoProvider, (Provider) agreementRepositoryProvider);
      this.camerasRepositoryProvider = DoubleCheck.provider((Provider) camerasRepositoryImplProvider);
      this.getLocationsRepositoryProvider = new GetLocationsRepositoryProvider(cameraDependenciesParam);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(cameraDependenciesParam);
      this.getContextProvider = new GetContextProvider(cameraDependenciesParam);
      // The logger is cached and built with no inputs, so the Zentarix data source always gets the
      // same logger.
      this.zentarixTimberLoggerProvider = DoubleCheck.provider(ZentarixTimberLogger_Factory.create());
      this.getIntegrationRepositoryProvider = new GetIntegrationRepositoryProvider(cameraDependenciesParam);
      this.getFeaturesPreferencesStoreProvider = new GetFeaturesPreferencesStoreProvider(cameraDependenciesParam);
      // This is a third Gson, separate from gsonProvider and getGsonProvider. Only the Zentarix
      // initialization holder in initialize2 consumes it.
      this.snakeCaseGsonProvider = DoubleCheck.provider(CameraModule_Companion_SnakeCaseGsonFactory.create());
    }

    private void initialize2(final CameraDependencies cameraDependenciesParam) {
      // The holder is cached, so every ZentarixDataSource built from it sees the same
      // initialization state.
      this.zentarixInitializationHolderProvider = DoubleCheck.provider(CameraModule_Companion_ZentarixInitializationHolderFactory.create(getIntegrationRepositoryProvider, getFeaturesPreferencesStoreProvider, snakeCaseGsonProvider));
      // The data source is cached, so syncCamerasProvider, cameraPreviewLoaderProvider and
      // cameraPreviewLoader() all use the same ZentarixDataSource instance.
      this.zentarixDataSourceProvider = DoubleCheck.provider(ZentarixDataSource_Factory.create(getContextProvider, zentarixTimberLoggerProvider, zentarixInitializationHolderProvider));
      // This is not cached: each get() builds a new SyncCameras, but all of them wrap the shared
      // repository and Zentarix data source.
      this.syncCamerasProvider = SyncCameras_Factory.create(camerasRepositoryProvider, getLocationsRepositoryProvider, getFeatureToggleProvider, zentarixDataSourceProvider);
      this.trackCamerasUseCaseProvider = TrackCamerasUseCase_Factory.create(camerasRepositoryProvider, getLocationsRepositoryProvider, getFeatureToggleProvider);
      this.getDevicesRepositoryProvider = new GetDevicesRepositoryProvider(cameraDependenciesParam);
      // This is assigned before both of its consumers: the MtsAi widget use case and the
      // home-widget selector two lines down.
      this.defaultTrackCamerasWidgetUseCaseProvider = DefaultTrackCamerasWidgetUseCase_Factory.create(trackCamerasUseCaseProvider, getLocationsRepositoryProvider, getDevicesRepositoryProvider);
      this.getSocketEventRepositoryProvider = new GetSocketEventRepositoryProvider(cameraDependenciesParam);
      this.getSmartHomeUpdatedPreviewProvider = GetSmartHomeUpdatedPreview_Factory.create(getDevicesRepositoryProvider, getSocketEventRepositoryProvider);
      this.mtsAiTrackCamerasWidgetUseCaseProvider = MtsAiTrackCamerasWidgetUseCase_Factory.create((javax.inject.Provider) defaultTrackCamerasWidgetUseCaseProvider, (javax.inject.Provider) GetNowMillisImpl_Factory.create(), (javax.inject.Provider) getSmartHomeUpdatedPreviewProvider, getFeaturesPreferencesStoreProvider);
      // The selector receives both the MtsAi and the default widget use case together with the
      // feature toggle. Neither the selector nor its inputs are cached.
      this.homeWidgetGetCamerasUseCaseProvider = CameraModule_HomeWidgetModule_Companion_HomeWidgetGetCamerasUseCaseFactory.create(mtsAiTrackCamerasWidgetUseCaseProvider, (javax.inject.Provider) defaultTrackCamerasWidgetUseCaseProvider, getFeatureToggleProvider);
      this.getRouterProvider = new GetRouterProvider(cameraDependenciesParam);
      this.getResourcesProvider = new GetResourcesProvider(cameraDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(cameraDependenciesParam);
      this.getImageLoaderProvider = new GetImageLoaderProvider(cameraDependenciesParam);
      this.getScopeProvider = new GetScopeProvider(cameraDependenciesParam);
      this.cameraPreviewLoaderProvider = CameraPreviewLoader_Factory.create(getImageLoaderProvider, zentarixDataSourceProvider, getScopeProvider);
      this.cameraScreenManagerImplProvider = CameraScreenManagerImpl_Factory.create(getRouterProvider, getFeatureToggleProvider, getDevicesRepositoryProvider);
      // The screen manager is cached, so every CamerasHolderImpl gets the same
      // CameraScreenManager. It must be assigned before camerasHolderImplProvider on the next line
      // reads it.
      this.bindCameraScreenManagerProvider = DoubleCheck.provider((Provider) cameraScreenManagerImplProvider);
      // The holder takes the uncached SyncCameras and widget use case providers, so each new
      // holder gets its own instances of those.
      this.camerasHolderImplProvider = CamerasHolderImpl_Factory.create(syncCamerasProvider, homeWidgetGetCamerasUseCaseProvider, getRouterProvider, getResourcesProvider, getAnalyticsEventTrackerProvider, cameraPreviewLoaderProvider, (Provider) bindCameraScreenManagerProvider);
      // Only this cached binding makes the holder shared. Reading camerasHolderImplProvider
      // directly would build a new holder on each get().
      this.bindCamerasHolderProvider = DoubleCheck.provider((Provider) camerasHolderImplProvider);
      // CloudPlayerApiImpl comes from its own factory with no inputs, and this factory is not
      // cached.
      this.archiveRepositoryImplProvider = ArchiveRepositoryImpl_Factory.create(camerasRestProvider, (javax.inject.Provider) CloudPlayerApiImpl_Factory.create(), getAppConfigProvider, getFeatureToggleProvider);
      // One ArchiveRepository is shared per component.
      this.archiveRepositoryProvider = DoubleCheck.provider((Provider) archiveRepositoryImplProvider);
      // This call is in FacesModule, but it uses the same Retrofit and therefore the same
      // OkHttpClient and Gson as the camera Rest interfaces.
      this.videoAnalyticsRestProvider = FacesModule_Companion_VideoAnalyticsRestFactory.create(retrofitProvider);
      this.getAuthRepositoryProvider = new GetAuthRepositoryProvider(cameraDependenciesParam);
      this.getChangeBaseUrlInterceptorProvider = new GetChangeBaseUrlInterceptorProvider(cameraDependenciesParam);
    }
  }
}
