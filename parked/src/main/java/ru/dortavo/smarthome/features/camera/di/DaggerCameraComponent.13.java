package ru.dortavo.smarthome.features.camera.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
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
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.data.LandedexCameraFeatureToggles;
import ru.dortavo.smarthome.features.camera.data.LandedexCameraFeatureToggles_Factory;
import ru.dortavo.smarthome.features.camera.data.glide.CameraGlideModule;
import ru.dortavo.smarthome.features.camera.data.glide.CameraGlideModule_MembersInjector;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixRepositoryImpl;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository;
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.CreatedCameraHolder;
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader;
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixInitializer;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager;
import ru.dortavo.smarthome.features.camera.domain.usecase.ToggleMtsAiEventDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.ToggleMtsAiEventDetectionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.face.data.FacesRepositoryImpl;
import ru.dortavo.smarthome.features.camera.face.data.FacesRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest;
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase;
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCaseImpl;
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCaseImpl_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ArchiveVideoClipDownloader;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ArchiveVideoClipDownloader_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiver;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiverImpl;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiverImpl_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixMapper;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixMapper_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CameraTogglesPopupHandler;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CameraTogglesPopupHandler_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CameraPreviewLoader;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolder;
import ru.dortavo.smarthome.features.camera.utils.TimeZoneLocationFormatter;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.WifiRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase;
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase;
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver;

/**
 * Holder for the generated camera component implementation.
 */
public final class DaggerCameraComponent {

  /**
   * Implementation of CameraComponent. Providers are wired in the initialize methods and read
   * through the accessor and inject methods below.
   */
  private static final class CameraComponentImpl extends CameraComponent {
    /**
     * This alias is passed to every subcomponent, so screens resolve through this same parent and
     * share its scoped instances.
     */
    private final CameraComponentImpl cameraComponentImpl = this;

    /**
     * Kept for the direct lookups in getRetrofit and the member injectors, which read a value on
     * each use.
     */
    private final CameraDependencies cameraDependencies;

    private Provider<Context> getContextProvider;

    private Provider<WifiRepository> getWifiRepositoryProvider;

    private Provider<DevicesRepository> getDevicesRepositoryProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<OnboardingRepository> getOnboardingRepositoryProvider;

    private Provider<NetworkStatusProvider> getNetworkStatusProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<ConnectionInfoProvider> getConnectionInfoProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    private Provider<CoroutineScope> getScopeProvider;

    private Provider<LandedexCameraFeatureToggles> landedexCameraFeatureTogglesProvider;

    private Provider<ChangeBaseUrlInterceptor> getChangeBaseUrlInterceptorProvider;

    private Provider<Router> getRouterProvider;

    private Provider<CamerasHolder> bindCamerasHolderProvider;

    private Provider<CameraScreenManager> bindCameraScreenManagerProvider;

    private Provider<CamerasRepository> camerasRepositoryProvider;

    private Provider<ArchiveRepository> archiveRepositoryProvider;

    private Provider<AgreementRepository> agreementRepositoryProvider;

    private Provider<AuthenticationRepository> getAuthRepositoryProvider;

    private Provider<VideoAnalyticsRest> videoAnalyticsRestProvider;

    private Provider<FacesRepositoryImpl> facesRepositoryImplProvider;

    private Provider<IsFaceRecognitionAvailableUseCaseImpl> isFaceRecognitionAvailableUseCaseImplProvider;

    private Provider<IsFaceRecognitionAvailableUseCase> bindIsFaceRecognitionAvailableUseCaseProvider;

    private Provider<ArchiveVideoClipDownloader> archiveVideoClipDownloaderProvider;

    private Provider<VideoClipDownloader> videoClipDownloaderProvider;

    private Provider<ClipDownloadCompleteReceiverImpl> clipDownloadCompleteReceiverImplProvider;

    private Provider<ClipDownloadCompleteReceiver> bindClipDownloadCompleteReceiverProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ZentarixDataSource> zentarixDataSourceProvider;

    private Provider<ZentarixMapper> zentarixMapperProvider;

    private Provider<ZentarixRepositoryImpl> zentarixRepositoryImplProvider;

    private Provider<ToggleMtsAiEventDetectionUseCase> toggleMtsAiEventDetectionUseCaseProvider;

    private Provider<CameraPreviewLoader> cameraPreviewLoaderProvider;

    private Provider<CamerasTogglesHolder> camerasTogglesHolderProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<PermissionRequester> getPermissionRequesterProvider;

    private Provider<ImageSaver> getImageSaverProvider;

    private Provider<GetSosScreenUseCase> getGetSosScreenUseCaseProvider;

    private Provider<SosStatusUseCase> getSosStatusUseCaseProvider;

    private Provider<SosScreenResolver> getSosScreenResolverProvider;

    private Provider<CameraDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<TimeZoneLocationFormatter> timeZoneLocationFormatterProvider;

    private Provider<CreatedCameraHolder> createdCameraHolderProvider;

    private Provider<CoroutineDispatcher> getIdDispatcherProvider;

    private Provider<SnackbarEventsEmitter> getSnackbarEventsHolderProvider;

    private Provider<ToastEventsHolder> getToastEventsHolderProvider;

    private Provider<EnablementPlatformRepository> getEnablementPlatformRepositoryProvider;

    private Provider<RoomsRepository> getRoomsRepositoryProvider;

    private Provider<GetRemoteMessages> getGetRemoteMessagesProvider;

    private Provider<PushHandler> getTeaserPushHandlerProvider;

    private Provider<FindPaidCameraTariffUseCase> getFindPaidCameraTariffUseCaseProvider;

    private Provider<SyncCurrentLocationUseCase> getSyncCurrentLocationUseCaseProvider;

    private void initialize3(CameraDependencies cameraDependenciesParam) {
      this.landedexCameraFeatureTogglesProvider = LandedexCameraFeatureToggles_Factory.create(getAuthRepositoryProvider, getAppConfigProvider, getNetworkStatusProvider, getChangeBaseUrlInterceptorProvider);
      this.facesRepositoryImplProvider = FacesRepositoryImpl_Factory.create(videoAnalyticsRestProvider, landedexCameraFeatureTogglesProvider, getFeatureToggleProvider);
      this.isFaceRecognitionAvailableUseCaseImplProvider = IsFaceRecognitionAvailableUseCaseImpl_Factory.create(agreementRepositoryProvider, facesRepositoryImplProvider);
      this.bindIsFaceRecognitionAvailableUseCaseProvider = DoubleCheck.provider((Provider) isFaceRecognitionAvailableUseCaseImplProvider);
      this.archiveVideoClipDownloaderProvider = ArchiveVideoClipDownloader_Factory.create(getContextProvider);
      // Scoped. getVideoClipDownloader and CreateClipService injection both receive the same
      // downloader.
      this.videoClipDownloaderProvider = DoubleCheck.provider((Provider) archiveVideoClipDownloaderProvider);
      this.clipDownloadCompleteReceiverImplProvider = ClipDownloadCompleteReceiverImpl_Factory.create(getFeaturesPreferencesStoreProvider);
      // Scoped. getClipDownloadCompleteReceiver returns the same receiver on every call.
      this.bindClipDownloadCompleteReceiverProvider = DoubleCheck.provider((Provider) clipDownloadCompleteReceiverImplProvider);
      this.zentarixMapperProvider = ZentarixMapper_Factory.create(getImageLoaderProvider);
      // Scoped. getZentarixInitializer returns this same repository object for the component's
      // lifetime, so the initializer and the repository are one instance.
      this.zentarixRepositoryImplProvider = DoubleCheck.provider((Provider) ZentarixRepositoryImpl_Factory.create(zentarixDataSourceProvider, getScopeProvider, zentarixMapperProvider));
      this.toggleMtsAiEventDetectionUseCaseProvider = ToggleMtsAiEventDetectionUseCase_Factory.create(getDevicesRepositoryProvider);
      // Not scoped. Each get() builds a new holder, and with it new instances of any unscoped
      // inputs.
      this.camerasTogglesHolderProvider = CamerasTogglesHolder_Factory.create(camerasRepositoryProvider, getDevicesRepositoryProvider, getScopeProvider, getResourcesProvider, getRouterProvider, cameraPreviewLoaderProvider, getFeatureToggleProvider, toggleMtsAiEventDetectionUseCaseProvider);
      // These delegating providers look up cameraDependencies on each get() and hold no instance
      // of their own.
      this.getLogsManagerProvider = new GetLogsManagerProvider(cameraDependenciesParam);
      this.getPermissionRequesterProvider = new GetPermissionRequesterProvider(cameraDependenciesParam);
      this.getImageSaverProvider = new GetImageSaverProvider(cameraDependenciesParam);
      this.getGetSosScreenUseCaseProvider = new GetGetSosScreenUseCaseProvider(cameraDependenciesParam);
      this.getSosStatusUseCaseProvider = new GetSosStatusUseCaseProvider(cameraDependenciesParam);
      this.getSosScreenResolverProvider = new GetSosScreenResolverProvider(cameraDependenciesParam);
      this.getExternalScreensProvider = new GetExternalScreensProvider(cameraDependenciesParam);
      // Scoped. The formatter is built from resources once, on first use, and then reused.
      this.timeZoneLocationFormatterProvider = DoubleCheck.provider((Provider) CameraModule_Companion_TimeZoneLocationFormatterFactory.create(getResourcesProvider));
      this.getToastEventsHolderProvider = new GetToastEventsHolderProvider(cameraDependenciesParam);
      this.getEnablementPlatformRepositoryProvider = new GetEnablementPlatformRepositoryProvider(cameraDependenciesParam);
      this.getRoomsRepositoryProvider = new GetRoomsRepositoryProvider(cameraDependenciesParam);
      this.getGetRemoteMessagesProvider = new GetGetRemoteMessagesProvider(cameraDependenciesParam);
      this.getTeaserPushHandlerProvider = new GetTeaserPushHandlerProvider(cameraDependenciesParam);
    }

    /**
     * Fields assigned here are still null while initialize3 runs. No factory created there may
     * take the Wi-Fi, connection info, onboarding, snackbar or dispatcher providers; a factory
     * needing them has to be created after this method.
     */
    private void initialize4(CameraDependencies cameraDependenciesParam) {
      this.getFindPaidCameraTariffUseCaseProvider = new GetFindPaidCameraTariffUseCaseProvider(cameraDependenciesParam);
      this.getWifiRepositoryProvider = new GetWifiRepositoryProvider(cameraDependenciesParam);
      this.getSyncCurrentLocationUseCaseProvider = new GetSyncCurrentLocationUseCaseProvider(cameraDependenciesParam);
      this.getSnackbarEventsHolderProvider = new GetSnackbarEventsHolderProvider(cameraDependenciesParam);
      this.getConnectionInfoProvider = new GetConnectionInfoProviderProvider(cameraDependenciesParam);
      // This has no inputs and is scoped, so every caller of this component sees one shared
      // holder.
      this.createdCameraHolderProvider = DoubleCheck.provider((Provider) CameraModule_Companion_CreatedCameraHolderFactory.create());
      this.getIdDispatcherProvider = new GetIdDispatcherProvider(cameraDependenciesParam);
      this.getOnboardingRepositoryProvider = new GetOnboardingRepositoryProvider(cameraDependenciesParam);
    }

    @Override
    public CamerasHolder getCamerasHolder() {
      return bindCamerasHolderProvider.get();
    }

    @Override
    public CamerasRepository getCamerasRepository() {
      return camerasRepositoryProvider.get();
    }

    @Override
    public ArchiveRepository getArchiveRepository() {
      return archiveRepositoryProvider.get();
    }

    @Override
    public AgreementRepository getAgreementRepository() {
      return agreementRepositoryProvider.get();
    }

    @Override
    public IsFaceRecognitionAvailableUseCase isFaceRecognitionAvailableUseCase() {
      return bindIsFaceRecognitionAvailableUseCaseProvider.get();
    }

    @Override
    public VideoClipDownloader getVideoClipDownloader() {
      return videoClipDownloaderProvider.get();
    }

    @Override
    public ClipDownloadCompleteReceiver getClipDownloadCompleteReceiver() {
      return bindClipDownloadCompleteReceiverProvider.get();
    }

    @Override
    public ZentarixInitializer getZentarixInitializer() {
      return zentarixRepositoryImplProvider.get();
    }

    @Override
    public CameraScreenManager getCameraScreenManager() {
      return bindCameraScreenManagerProvider.get();
    }

    @Override
    public void inject(CameraTogglesPopupHandler handler) {
      injectCameraTogglesPopupHandler(handler);
    }

    @Override
    public void inject(CameraGlideModule glideModule) {
      injectCameraGlideModule(glideModule);
    }

    @Override
    public void inject(CreateClipService createClipService) {
      injectCreateClipService(createClipService);
    }

    @Override
    public Retrofit getRetrofit() {
      // This reads from the dependencies on every call and caches nothing.
      // checkNotNullFromComponent throws NullPointerException if the dependency returns null.
      return Preconditions.checkNotNullFromComponent(cameraDependencies.getRetrofit());
    }

    @Override
    public CameraScreenComponent getScreenComponent() {
      // Each call returns a new subcomponent instance backed by this component.
      return new CameraScreenComponentImpl(cameraComponentImpl);
    }

    @Override
    public CameraConnectFlowScreenComponent getCameraFlowScreenComponent() {
      // Each call returns a new connect flow subcomponent backed by this component.
      return new CameraConnectFlowScreenComponentImpl(cameraComponentImpl);
    }

    /**
     * Members are set in place on the given instance, and the same object is returned.
     */
    private CameraTogglesPopupHandler injectCameraTogglesPopupHandler(
        CameraTogglesPopupHandler instance) {
      // The popup handler gets its holder from camerasTogglesHolder() and its snackbar emitter
      // straight from the dependencies. A null emitter throws NullPointerException before the
      // method returns.
      CameraTogglesPopupHandler_MembersInjector.injectHolder(instance, camerasTogglesHolder());
      CameraTogglesPopupHandler_MembersInjector.injectSnackbarEventsEmitter(instance, Preconditions.checkNotNullFromComponent(cameraDependencies.getSnackbarEventsHolder()));
      return instance;
    }

    /**
     * retrofitProvider and zentarixDataSourceProvider must be assigned before the first inject
     * call; otherwise get() on a null field throws NullPointerException. The network status, scope
     * and app config values are read from the dependencies at injection time.
     */
    private CameraGlideModule injectCameraGlideModule(CameraGlideModule instance) {
      CameraGlideModule_MembersInjector.injectNetworkStatusProvider(instance, Preconditions.checkNotNullFromComponent(cameraDependencies.getNetworkStatusProvider()));
      CameraGlideModule_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
      CameraGlideModule_MembersInjector.injectZentarixDataSource(instance, zentarixDataSourceProvider.get());
      CameraGlideModule_MembersInjector.injectDataScope(instance, Preconditions.checkNotNullFromComponent(cameraDependencies.getScope()));
      CameraGlideModule_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(cameraDependencies.getAppConfig()));
      return instance;
    }

    /**
     * Because the downloader provider is scoped, the service shares its downloader with
     * getVideoClipDownloader. The archive repository comes from whatever archiveRepositoryProvider
     * yields.
     */
    private CreateClipService injectCreateClipService(CreateClipService instance) {
      CreateClipService_MembersInjector.injectArchiveRepository(instance, archiveRepositoryProvider.get());
      CreateClipService_MembersInjector.injectFeaturesPreferencesStore(instance, Preconditions.checkNotNullFromComponent(cameraDependencies.getFeaturesPreferencesStore()));
      CreateClipService_MembersInjector.injectVideoClipDownloader(instance, videoClipDownloaderProvider.get());
      return instance;
    }

    /**
     * Delegating provider. Each get() asks cameraDependencies again without caching, so a later
     * call returns whatever the dependency returns at that time. A null result throws
     * NullPointerException.
     */
    private static final class GetWifiRepositoryProvider implements Provider<WifiRepository> {
      private final CameraDependencies cameraDependencies;

      GetWifiRepositoryProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public WifiRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getWifiRepository());
      }
    }

    private static final class GetToastEventsHolderProvider implements Provider<ToastEventsHolder> {
      private final CameraDependencies cameraDependencies;

      GetToastEventsHolderProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public ToastEventsHolder get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getToastEventsHolder());
      }
    }

    private static final class GetTeaserPushHandlerProvider implements Provider<PushHandler> {
      private final CameraDependencies cameraDependencies;

      GetTeaserPushHandlerProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public PushHandler get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getTeaserPushHandler());
      }
    }

    private static final class GetSyncCurrentLocationUseCaseProvider implements Provider<SyncCurrentLocationUseCase> {
      private final CameraDependencies cameraDependencies;

      GetSyncCurrentLocationUseCaseProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public SyncCurrentLocationUseCase get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getSyncCurrentLocationUseCase());
      }
    }

    private static final class GetSosStatusUseCaseProvider implements Provider<SosStatusUseCase> {
      private final CameraDependencies cameraDependencies;

      GetSosStatusUseCaseProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public SosStatusUseCase get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getSosStatusUseCase());
      }
    }

    private static final class GetSosScreenResolverProvider implements Provider<SosScreenResolver> {
      private final CameraDependencies cameraDependencies;

      GetSosScreenResolverProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public SosScreenResolver get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getSosScreenResolver());
      }
    }

    private static final class GetSocketEventRepositoryProvider implements Provider<SocketEventRepository> {
      private final CameraDependencies cameraDependencies;

      GetSocketEventRepositoryProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public SocketEventRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getSocketEventRepository());
      }
    }
  }
}
