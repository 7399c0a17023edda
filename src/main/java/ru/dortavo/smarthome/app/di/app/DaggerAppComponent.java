/*
 * Assembles the application's dependency graph and hands out objects from it. A Builder gathers
 * the module instances, insists on an AppModule, fills the other modules with defaults and builds
 * an AppComponentImpl. That constructor wires every provider field in five initialize passes,
 * ordered so each provider is assigned before a later one captures it. Providers wrapped in
 * DoubleCheck build one shared instance per component, while the unwrapped ones build a fresh
 * object on each get(). The app component injects SmartHomeApp and exposes getters, and each
 * addActivityComponent() call creates an ActivityComponentImpl that reuses the app-level providers
 * and adds its own ViewModel and use-case providers for AppActivity, IncomingCallActivity and
 * MainFlowFragment.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

import ru.telvolin.push.sdk.PushSdk;
import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.dortavo.smarthome.AppBuildConfig;
import ru.dortavo.smarthome.app.ApisCleaner_Factory;
import ru.dortavo.smarthome.app.AppActivity;
import ru.dortavo.smarthome.app.AppActivity_MembersInjector;
import ru.dortavo.smarthome.app.AppSnackbarFactory;
import ru.dortavo.smarthome.app.AppViewModel;
import ru.dortavo.smarthome.app.AppViewModel_Factory;
import ru.dortavo.smarthome.app.MainFlowFragment;
import ru.dortavo.smarthome.app.MainFlowFragment_MembersInjector;
import ru.dortavo.smarthome.app.MainFlowViewModel;
import ru.dortavo.smarthome.app.MainFlowViewModel_Factory;
import ru.dortavo.smarthome.app.SmartHomeApp;
import ru.dortavo.smarthome.app.SmartHomeApp_MembersInjector;
import ru.dortavo.smarthome.app.di.activity.ActivityComponent;
import ru.dortavo.smarthome.app.di.activity.RouteModule;
import ru.dortavo.smarthome.app.di.activity.RouteModule_ProvideAppNavHolderFactory;
import ru.dortavo.smarthome.app.di.activity.RouteModule_ProvideAppRouterFactory;
import ru.dortavo.smarthome.app.di.features.ApiDependenciesInitializer;
import ru.dortavo.smarthome.app.di.features.AuthDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.AuthDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.CameraDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.CameraDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.DeveloperOptionsDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.DeveloperOptionsDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.DevicesDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.DevicesDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.EnablementPlatformDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.EnablementPlatformDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.EntityNameDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.EntityNameDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_AuthApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_BannersCarouselApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_BannersCarouselDependenciesFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_CameraApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_DeveloperOptionsApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_DevicesApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_EnablementPlatformApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_EntityNameApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_GlideApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_GlideDependenciesFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_HelpApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_HomeApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_LocationApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_NotificationsApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_PdfApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_PollsApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_ProfileApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_PushApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_RoomsApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_ScriptsApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_SecuritySettingsApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_SolutionsApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_SosApiFactory;
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule_Companion_UpdateAppApiFactory;
import ru.dortavo.smarthome.app.di.features.HelpDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.HelpDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.HomeDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.HomeDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.LocationDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.LocationDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.NotificationsDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.NotificationsDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.PdfDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.PollsDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.PollsDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.ProfileDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.ProfileDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.PushDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.PushDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.RoomsDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.RoomsDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.ScriptsDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.ScriptsDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.SecuritySettingsDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.SecuritySettingsDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.SolutionsDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.SolutionsDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.SosDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.SosDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.di.features.UpdateAppDependenciesImpl;
import ru.dortavo.smarthome.app.di.features.UpdateAppDependenciesImpl_Factory;
import ru.dortavo.smarthome.app.domain.usecase.HandleUnprocessableEntityErrors;
import ru.dortavo.smarthome.app.domain.usecase.HandleUnprocessableEntityErrors_Factory;
import ru.dortavo.smarthome.app.glide.GlideDependencies;
import ru.dortavo.smarthome.app.initialize.AnalyticsInitInfoProviderImpl;
import ru.dortavo.smarthome.app.initialize.AnalyticsInitInfoProviderImpl_Factory;
import ru.dortavo.smarthome.app.initialize.AppsFlyerManager;
import ru.dortavo.smarthome.app.initialize.ProfileSdkInitializer;
import ru.dortavo.smarthome.app.mainflow.MainFlowDependencies;
import ru.dortavo.smarthome.app.mainflow.tab.MainFlowTabsConfigFactory;
import ru.dortavo.smarthome.app.push.global.LandedexPushViewModel;
import ru.dortavo.smarthome.app.push.global.LandedexPushViewModel_Factory;
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider_Factory;
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.data.repository.ConnectRepositoryImpl;
import ru.dortavo.smarthome.core.data.repository.ConnectRepositoryImpl_Factory;
import ru.dortavo.smarthome.core.data.repository.OnboardingRepositoryImpl;
import ru.dortavo.smarthome.core.data.repository.OnboardingRepositoryImpl_Factory;
import ru.dortavo.smarthome.core.data.repository.SuggestionsRepositoryImpl;
import ru.dortavo.smarthome.core.data.repository.SuggestionsRepositoryImpl_Factory;
import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.DatabaseCleaner;
import ru.dortavo.smarthome.core.database.DatabaseCleaner_Factory;
import ru.dortavo.smarthome.core.database.banner.BannersDao;
import ru.dortavo.smarthome.core.database.camera.AgreementDao;
import ru.dortavo.smarthome.core.database.camera.CameraDao;
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao;
import ru.dortavo.smarthome.core.database.device.DeviceDao;
import ru.dortavo.smarthome.core.database.firmware.FirmwareDao;
import ru.dortavo.smarthome.core.database.location.FavouriteScriptDao;
import ru.dortavo.smarthome.core.database.location.LocationDao;
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao;
import ru.dortavo.smarthome.core.database.room.RoomDao;
import ru.dortavo.smarthome.core.database.sos.SosSubscriptionDao;
import ru.dortavo.smarthome.core.database.subscription.SubscriptionsDao;
import ru.dortavo.smarthome.core.domain.HandleScreenResumeImpl;
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository;
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsInitInfoProvider;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsProvider;
import ru.dortavo.smarthome.core.infra.analytics.MtsAnalyticsInitializer;
import ru.dortavo.smarthome.core.infra.analytics.impl.AnalyticsManager;
import ru.dortavo.smarthome.core.infra.analytics.impl.AnalyticsManager_Factory;
import ru.dortavo.smarthome.core.infra.analytics.impl.MtsAnalyticsInitializerImpl;
import ru.dortavo.smarthome.core.infra.analytics.impl.MtsAnalyticsInitializerImpl_Factory;
import ru.dortavo.smarthome.core.infra.analytics.impl.MtsClientIdHolder;
import ru.dortavo.smarthome.core.infra.analytics.impl.MtsClientIdHolder_Factory;
import ru.dortavo.smarthome.core.infra.config.AbstractConfigFactory;
import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.info.InitInfoHelper_Factory;
import ru.dortavo.smarthome.core.infra.info.InitInfoProvider;
import ru.dortavo.smarthome.core.infra.logger.config.LogsManagerConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManagerImpl;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManagerImpl_Factory;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManagerInitializer;
import ru.dortavo.smarthome.core.infra.logger.data.console.ConsoleLogger;
import ru.dortavo.smarthome.core.infra.logger.data.console.ConsoleLogger_Factory;
import ru.dortavo.smarthome.core.infra.logger.data.file.FileLogger;
import ru.dortavo.smarthome.core.infra.logger.data.file.FileLogger_Factory;
import ru.dortavo.smarthome.core.infra.logger.data.remote.RemoteLogger;
import ru.dortavo.smarthome.core.infra.logger.data.remote.RemoteLogger_Factory;
import ru.dortavo.smarthome.core.infra.logger.di.LoggerModule;
import ru.dortavo.smarthome.core.infra.logger.di.LoggerModule_LogsManagerFactory;
import ru.dortavo.smarthome.core.infra.logger.di.LoggerModule_LogsManagerInitializerFactory;
import ru.dortavo.smarthome.core.infra.logger.di.LoggerModule_ProvideLogManagerConfigFactory;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler_Factory;
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor;
import ru.dortavo.smarthome.core.preferences.PreferencesStore;
import ru.dortavo.smarthome.core.preferences.cleaner.PrefCleaner;
import ru.dortavo.smarthome.core.preferences.cleaner.PrefCleanerImpl;
import ru.dortavo.smarthome.core.preferences.cleaner.PrefCleanerImpl_Factory;
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProvider;
import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProviderImpl;
import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProviderImpl_Factory;
import ru.dortavo.smarthome.core.socket.HandleSocketEvents;
import ru.dortavo.smarthome.core.socket.HandleSocketEvents_Factory;
import ru.dortavo.smarthome.core.socket.data.WebSocketManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandlerImpl;
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandlerImpl_Factory;
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.GeoPermissionUseCase;
import ru.dortavo.smarthome.core.ui.permission.GeoPermissionUseCase_Factory;
import ru.dortavo.smarthome.core.ui.permission.PermissionManager;
import ru.dortavo.smarthome.core.ui.permission.PermissionManager_Factory;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolder;
import ru.dortavo.smarthome.core.ui.theme.ThemeChanger;
import ru.dortavo.smarthome.core.ui.theme.ThemeChanger_Factory;
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsEmitter;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder;
import ru.dortavo.smarthome.core.ui.util.RestartAppUseCase;
import ru.dortavo.smarthome.core.ui.webview.WebCacheCleaner;
import ru.dortavo.smarthome.core.ui.webview.WebCacheCleaner_Factory;
import ru.dortavo.smarthome.core.utils.android.ImageSaver;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase;
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase_Factory;
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselDependencies;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.RetryCameraUpdateViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.RetryCameraUpdateViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiver;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;
import ru.dortavo.smarthome.features.devices.domain.WifiRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeviceFirmwareUpdateListenerUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeviceFirmwareUpdateListenerUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.TrackIncomingCallsSocketEventUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.TrackIncomingCallsSocketEventUseCase_Factory;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.activity.IncomingCallActivity;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.activity.IncomingCallActivity_MembersInjector;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase_Factory;
import ru.dortavo.smarthome.features.location.domain.GuestsRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;
import ru.dortavo.smarthome.features.polls.domain.PollsRepository;
import ru.dortavo.smarthome.features.polls.utils.PollsCountDownTimer;
import ru.dortavo.smarthome.features.polls.utils.PollsCountDownTimer_Factory;
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler;
import ru.dortavo.smarthome.features.push.domain.PushRepository;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventsUiDelegate;
import ru.dortavo.smarthome.features.security.usecase.RequestSecurityCheck;
import ru.dortavo.smarthome.features.sos.data.SosSdkSettingsRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.sos.domain.SosSdkSettingsRepository;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * These suppressions cover the raw Provider casts and unchecked generic conversions used
 * throughout the wiring below, plus provider fields that stay unassigned until the initialize
 * passes run.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerAppComponent {
  // Instances are never created, so builder() is the only entry point.
  private DaggerAppComponent() {
  }

  // Returns a new, independent Builder on every call, so two builders produce two unrelated graphs
  // with separate singletons.
  public static Builder builder() {
    return new Builder();
  }

  // Holds module instances until build(); each setter stores its argument and returns the same
  // Builder, so calls can be chained in any order.
  public static final class Builder {
    /**
     * The only module without a default: build() refuses to proceed while this is still null.
     */
    private AppModule appModule;

    /**
     * Left null unless the caller supplies one; build() then substitutes a freshly constructed
     * ConfigModule.
     */
    private ConfigModule configModule;

    private DataModule dataModule;

    private DatabaseModule databaseModule;

    private LoggerModule loggerModule;

    private NetworkModule networkModule;

    private RouteModule routeModule;

    private WebSsoModule webSsoModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so a missing
     * AppModule is reported here rather than later in build().
     */
    public Builder appModule(AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Calling a setter twice keeps only the last module passed; no earlier value is merged.
     */
    public Builder configModule(ConfigModule module) {
      this.configModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder networkModule(NetworkModule module) {
      this.networkModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dataModule(DataModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder databaseModule(DatabaseModule module) {
      this.databaseModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder routeModule(RouteModule module) {
      this.routeModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder webSsoModule(WebSsoModule module) {
      this.webSsoModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Deprecated
    public Builder firebaseModule(FirebaseModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Supplying a LoggerModule lets callers replace the default one that build() would otherwise
     * construct.
     */
    public Builder loggerModule(LoggerModule module) {
      this.loggerModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Validates the required module, defaults the rest, and creates the component; all providers
     * are wired inside the AppComponentImpl constructor, so this call does the whole graph setup
     * synchronously.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when appModule(...) was never called, since
      // AppModule has no default constructor path here.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each null module is replaced with a new default instance; a module set through its setter
      // is kept as is.
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (routeModule == null) {
        this.routeModule = new RouteModule();
      }
      if (webSsoModule == null) {
        this.webSsoModule = new WebSsoModule();
      }
      if (loggerModule == null) {
        this.loggerModule = new LoggerModule();
      }
      // The module order here must match the AppComponentImpl constructor parameters, which
      // differs from the Builder field order.
      return new AppComponentImpl(appModule, configModule, networkModule, dataModule, databaseModule, routeModule, webSsoModule, loggerModule);
    }
  }

  // Owns every app-scoped provider; fields are assigned once during construction and then only
  // read, both by its own methods and by ActivityComponentImpl.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self reference handed to each ActivityComponentImpl so the child can read this component's
     * provider fields.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept after construction because clipDownloadCompleteReceiver() and videoClipDownloader()
     * call into AppModule each time an activity is injected.
     */
    private final AppModule appModule;

    /**
     * Kept after construction because pushSdk() calls into DataModule on each SmartHomeApp
     * injection.
     */
    private final DataModule dataModule;

    /**
     * Provider fields follow; the ones later wrapped in DoubleCheck yield one cached instance for
     * the component's lifetime, the rest construct anew per get().
     */
    private Provider<AgreementDao> agreementDaoProvider;

    private Provider<AnalyticsInitInfoProviderImpl> analyticsInitInfoProviderImplProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<AppConfigRest> appConfigApiProvider;

    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<AuthDependenciesImpl> authDependenciesImplProvider;

    private Provider<AuthenticationRepository> authRepositoryProvider;

    private Provider<BannersCarouselDependencies> bannersCarouselDependenciesProvider;

    private Provider<BannersDao> bannersDaoProvider;

    private Provider<AnalyticsInitInfoProvider> bindAnalyticsInitInfoProvider;

    private Provider<AnalyticsProvider> bindAnalyticsProvider;

    private Provider<MtsAnalyticsInitializer> bindMtsAnalyticsInitializerProvider;

    private Provider<PrefCleaner> bindPrefCleanerProvider;

    private Provider<SharedPreferenceProvider> bindSharedPreferenceProvider;

    private Provider<TelecomCallStateController> callControllerProvider;

    private Provider<CameraDao> cameraDaoProvider;

    private Provider<CameraDependenciesImpl> cameraDependenciesImplProvider;

    private Provider<CamerasRepository> camerasRepositoryProvider;

    private Provider<ConnectRepositoryImpl> connectRepositoryImplProvider;

    private Provider<ConnectionInfoProvider> connectionInfoProvider;

    private Provider<ConsoleLogger> consoleLoggerProvider;

    private Provider<CopyToClipboardHandlerImpl> copyToClipboardHandlerImplProvider;

    /**
     * Memoized scope shared by Glide, auth, push, security settings and SOS dependencies, so they
     * all run on the same CoroutineScope instance.
     */
    private Provider<CoroutineScope> dataLayerCoroutineScopeProvider;

    private Provider<DatabaseCleaner> databaseCleanerProvider;

    private Provider<DeveloperOptionsDependenciesImpl> developerOptionsDependenciesImplProvider;

    private Provider<DeviceCategoryDao> deviceCategoryDaoProvider;

    private Provider<DeviceDao> deviceDaoProvider;

    private Provider<DeviceImagePreloader> deviceImagePreloaderProvider;

    private Provider<DevicesDependenciesImpl> devicesDependenciesImplProvider;

    private Provider<DevicesRepository> devicesProvider;

    private Provider<DoorOpenerCallRepository> doorOpenerCallProvider;

    private Provider<EnablementPlatformDependenciesImpl> enablementPlatformDependenciesImplProvider;

    private Provider<EnablementPlatformRepository> enablementPlatformProvider;

    private Provider<EntityNameDependenciesImpl> entityNameDependenciesImplProvider;

    /**
     * One of three SharedPreferences bindings built from the same SharedPreferenceProvider;
     * DataModule decides which file each one opens.
     */
    private Provider<SharedPreferences> environmentPreferencesProvider;

    private Provider<FileLogger> fileLoggerProvider;

    private Provider<FirmwareDao> firmwaresDaoProvider;

    private Provider<GeoPermissionUseCase> geoPermissionUseCaseProvider;

    private Provider<GetRemoteMessages> getRemoteMessagesProvider;

    private Provider<GlideDependencies> glideDependenciesProvider;

    /**
     * Distinct from safeGsonProvider; the two Gson bindings are built by different DataModule
     * methods and are never the same object.
     */
    private Provider<Gson> gsonProvider;

    private Provider<GuestsRepository> guestsRepositoryProvider;

    private Provider<HelpDependenciesImpl> helpDependenciesImplProvider;

    private Provider<HomeDependenciesImpl> homeDependenciesImplProvider;

    private Provider<InitInfoProvider> initInfoHelperProvider;

    private Provider<IntegrationRepository> integrationProvider;

    /**
     * Not memoized, but its only consumer here is networkStatusProvider, which is memoized, so in
     * practice one scope is created for it.
     */
    private Provider<CoroutineScope> keepOnLogoutCoroutineScopeProvider;

    private Provider<SharedPreferences> keepOnLogoutPreferencesProvider;

    private Provider<LocationDependenciesImpl> locationDependenciesImplProvider;

    private Provider<LocationDao> locationsDaoProvider;

    private Provider<LocationsRepository> locationsProvider;

    /**
     * Unscoped, so logsManagerProvider and logsManagerInitializerProvider each pull their own
     * LogsManagerImpl from it when first resolved.
     */
    private Provider<LogsManagerImpl> logsManagerImplProvider;

    private Provider<LogsManagerInitializer> logsManagerInitializerProvider;

    private Provider<LogsManager> logsManagerProvider;

    private Provider<MtsAnalyticsInitializerImpl> mtsAnalyticsInitializerImplProvider;

    private Provider<MtsClientIdHolder> mtsClientIdHolderProvider;

    private Provider<NetworkStatusProvider> networkStatusProvider;

    private Provider<NotificationsDependenciesImpl> notificationsDependenciesImplProvider;

    private Provider<OnboardingRepositoryImpl> onboardingRepositoryImplProvider;

    private Provider<OnboardingRepository> onboardingRepositoryProvider;

    private Provider<EnabledPartnersDao> partnersDaoProvider;

    private Provider<PermissionManager> permissionManagerProvider;

    private Provider<PollsDependenciesImpl> pollsDependenciesImplProvider;

    private Provider<PollsRepository> pollsRepositoryProvider;

    private Provider<PrefCleanerImpl> prefCleanerImplProvider;

    /**
     * Backs preferencesStoreProvider; the keep-on-logout and environment preferences are separate
     * bindings.
     */
    private Provider<SharedPreferences> preferencesProvider;

    /**
     * Wraps the main preferences file; settingsPreferencesStoreProvider is another
     * PreferencesStore built over the keep-on-logout file instead.
     */
    private Provider<PreferencesStore> preferencesStoreProvider;

    private Provider<ProfileDependenciesImpl> profileDependenciesImplProvider;

    private Provider<AppBuildConfig> provideAppBuildConfigProvider;

    private Provider<AppConfig> provideAppConfigProvider;

    private Provider<NavigatorHolder> provideAppNavHolderProvider;

    private Provider<Router> provideAppRouterProvider;

    private Provider<AppsFlyerManager> provideAppsFlyerManagerProvider;

    private Provider<AppsFlyerLib> provideAppsFlyerProvider;

    private Provider<BottomNavigationManager> provideBottomNavigationManagerProvider;

    /**
     * Unscoped Integer taken from AppModule and read by GeoPermissionUseCase each time that use
     * case is built.
     */
    private Provider<Integer> provideBuildVersionSdkProvider;

    private Provider<ChangeBaseUrlInterceptor> provideChangeBaseUrlInterceptorProvider;

    private Provider<AbstractConfigFactory> provideConfigFactoryProvider;

    private Provider<Context> provideContextProvider;

    private Provider<CorePreferencesStore> provideCorePreferencesStoreProvider;

    private Provider<DevelopmentConfigChanger> provideDevelopmentConfigChangerProvider;

    private Provider<FeatureToggle> provideFeatureToggleProvider;

    private Provider<FeaturesPreferencesStore> provideFeaturesPreferencesStoreProvider;

    private Provider<IdentityTokenRepository> provideIdentityTokenRepositoryProvider;

    private Provider<ImageSaver> provideImageSaverProvider;

    private Provider<LogsManagerConfig> provideLogManagerConfigProvider;

    private Provider<PushHandler> providePushHandlerProvider;

    private Provider<ResourcesProvider> provideResourcesProvider;

    private Provider<PushDependenciesImpl> pushDependenciesImplProvider;

    private Provider<PushRepository> pushRepositoryProvider;

    private Provider<RemoteLogger> remoteLoggerProvider;

    private Provider<RestExceptionHandler> restExceptionHandlerProvider;

    private Provider<RestartAppUseCase> restartAppUseCaseProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<RoomDao> roomDaoProvider;

    private Provider<RoomsDependenciesImpl> roomsDependenciesImplProvider;

    private Provider<RoomsRepository> roomsRepositoryProvider;

    /**
     * Used by preferencesStoreProvider and settingsPreferencesStoreProvider, while
     * provideCorePreferencesStoreProvider receives gsonProvider.
     */
    private Provider<Gson> safeGsonProvider;

    private Provider<FavouriteScriptDao> scriptDaoProvider;

    private Provider<ScriptsDependenciesImpl> scriptsDependenciesImplProvider;

    private Provider<ScriptsRepository> scriptsRepositoryProvider;

    private Provider<SecuritySettingsDependenciesImpl> securitySettingsDependenciesImplProvider;

    /**
     * Built over keepOnLogoutPreferencesProvider, and feeds
     * provideFeaturesPreferencesStoreProvider together with the main store.
     */
    private Provider<PreferencesStore> settingsPreferencesStoreProvider;

    private Provider<SharedPreferenceProviderImpl> sharedPreferenceProviderImplProvider;

    private Provider<SnackbarEventsEmitter> snackbarEmitterProvider;

    private Provider<SnackbarEventsHolder> snackbarHolderProvider;

    private Provider<SolutionsDependenciesImpl> solutionsDependenciesImplProvider;

    private Provider<SosDependenciesImpl> sosDependenciesImplProvider;

    private Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider;

    private Provider<SosSubscriptionDao> sosSubscriptionsDaoProvider;

    private Provider<SubscriptionsDao> subscriptionsDaoProvider;

    private Provider<SuggestionsRepository> suggestionsProvider;

    private Provider<SuggestionsRepositoryImpl> suggestionsRepositoryImplProvider;

    private Provider<SyncCurrentLocationUseCase> syncCurrentLocationProvider;

    private Provider<ThemeChanger> themeChangerProvider;

    private Provider<ThemeHolder> themeHolderProvider;

    private Provider<ToastEventsEmitter> toastEmitterProvider;

    private Provider<ToastEventsHolder> toastHolderProvider;

    private Provider<UpdateAppDependenciesImpl> updateAppDependenciesImplProvider;

    private Provider<WebCacheCleaner> webCacheCleanerProvider;

    private Provider<WebSocketManager> websocketManagerProvider;

    private Provider<WifiRepository> wifiRepositoryProvider;

    /**
     * Only the two modules used after construction are stored in fields; the rest are consumed by
     * the initialize passes and then dropped.
     */
    private AppComponentImpl(AppModule appModuleParam, ConfigModule configModuleParam,
        NetworkModule networkModuleParam, DataModule dataModuleParam,
        DatabaseModule databaseModuleParam, RouteModule routeModuleParam,
        WebSsoModule webSsoModuleParam, LoggerModule loggerModuleParam) {
      // Must be assigned before anything calls pushSdk(); no initialize pass calls it, so
      // assignment order relative to them does not matter.
      this.dataModule = dataModuleParam;
      this.appModule = appModuleParam;

      // The five passes must run in this order because each reads fields set by earlier ones, e.g.
      // initialize5 uses pollsRepositoryProvider from initialize4 and initialize2 uses
      // provideAppConfigProvider from initialize.
      initialize(appModuleParam, configModuleParam, networkModuleParam, dataModuleParam, databaseModuleParam, routeModuleParam, webSsoModuleParam, loggerModuleParam);
      initialize2(appModuleParam, configModuleParam, networkModuleParam, dataModuleParam, databaseModuleParam, routeModuleParam, webSsoModuleParam, loggerModuleParam);
      initialize3(appModuleParam, configModuleParam, networkModuleParam, dataModuleParam, databaseModuleParam, routeModuleParam, webSsoModuleParam, loggerModuleParam);
      initialize4(appModuleParam, configModuleParam, networkModuleParam, dataModuleParam, databaseModuleParam, routeModuleParam, webSsoModuleParam, loggerModuleParam);
      // After this pass every provider field is non-null; no instance has been built yet except
      // those a factory resolves eagerly.
      initialize5(appModuleParam, configModuleParam, networkModuleParam, dataModuleParam, databaseModuleParam, routeModuleParam, webSsoModuleParam, loggerModuleParam);

    }

    /**
     * Builds a new PushSdk on each call from DataModule and the push feature API; it is not
     * cached, so each SmartHomeApp injection gets its own.
     */
    private PushSdk pushSdk() {
      return DataModule_PushSdkFactory.pushSdk(dataModule, FeaturesGeneratedModule_Companion_PushApiFactory.pushApi());
    }

    /**
     * Unscoped: each call builds a new RequestSecurityCheck from the security settings API
     * factory.
     */
    private RequestSecurityCheck requestSecurityCheck() {
      return UseCaseModule_SecurityEvents_Companion_RequestSecurityCheckFactory.requestSecurityCheck(FeaturesGeneratedModule_Companion_SecuritySettingsApiFactory.create());
    }

    /**
     * Each call yields a new HandleScreenResumeImpl wrapping a new RequestSecurityCheck, so every
     * AppActivity injection has its own pair.
     */
    private HandleScreenResumeImpl handleScreenResumeImpl() {
      return new HandleScreenResumeImpl(requestSecurityCheck());
    }

    /**
     * Fresh receiver per call, obtained from AppModule with the camera API.
     */
    private ClipDownloadCompleteReceiver clipDownloadCompleteReceiver() {
      return AppModule_ClipDownloadCompleteReceiverFactory.clipDownloadCompleteReceiver(appModule, FeaturesGeneratedModule_Companion_CameraApiFactory.cameraApi());
    }

    /**
     * Fresh downloader per call, obtained from AppModule with the camera API; not shared with the
     * receiver above.
     */
    private VideoClipDownloader videoClipDownloader() {
      return AppModule_VideoClipDownloaderFactory.videoClipDownloader(appModule, FeaturesGeneratedModule_Companion_CameraApiFactory.cameraApi());
    }

    /**
     * First pass: navigation, build config, preferences, configuration and logging, which most
     * later providers depend on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final ConfigModule configModuleParam,
        final NetworkModule networkModuleParam, final DataModule dataModuleParam,
        final DatabaseModule databaseModuleParam, final RouteModule routeModuleParam,
        final WebSsoModule webSsoModuleParam, final LoggerModule loggerModuleParam) {
      // Both the navigator holder and router come from RouteModule and are memoized, so activities
      // and getNavigatorHolder() see one holder.
      this.provideAppNavHolderProvider = DoubleCheck.provider(RouteModule_ProvideAppNavHolderFactory.create(routeModuleParam));
      this.provideAppRouterProvider = DoubleCheck.provider(RouteModule_ProvideAppRouterFactory.create(routeModuleParam));
      // The AppBuildConfig is one of the three inputs to provideConfigFactoryProvider further
      // down.
      this.provideAppBuildConfigProvider = DoubleCheck.provider(ConfigModule_ProvideAppBuildConfigFactory.create(configModuleParam));
      // Memoized Gson from DataModule, later shared by core preferences, onboarding, websocket,
      // camera and other dependencies.
      this.gsonProvider = DoubleCheck.provider(DataModule_GsonFactory.create(dataModuleParam));
      // The single Context for the graph; dozens of providers below capture it, so it must be
      // assigned before any of them.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
      // The impl factory is not memoized by itself; only the DoubleCheck on the next line makes
      // SharedPreferenceProvider a single instance.
      this.sharedPreferenceProviderImplProvider = SharedPreferenceProviderImpl_Factory.create(provideContextProvider);
      // The raw cast lets a provider of the concrete impl serve as the interface binding; erasure
      // means no type check happens here.
      this.bindSharedPreferenceProvider = DoubleCheck.provider((Provider) sharedPreferenceProviderImplProvider);
      // Order matters: each preference binding needs bindSharedPreferenceProvider already set,
      // otherwise its factory would capture null.
      this.preferencesProvider = DoubleCheck.provider(DataModule_PreferencesFactory.create(dataModuleParam, bindSharedPreferenceProvider));
      this.safeGsonProvider = DoubleCheck.provider(DataModule_SafeGsonFactory.create(dataModuleParam));
      // The main PreferencesStore combines the main preferences file with safeGson; both must be
      // assigned above.
      this.preferencesStoreProvider = DoubleCheck.provider(DataModule_PreferencesStoreFactory.create(dataModuleParam, preferencesProvider, safeGsonProvider));
      // The keep-on-logout file feeds both provideCorePreferencesStoreProvider and
      // settingsPreferencesStoreProvider.
      this.keepOnLogoutPreferencesProvider = DoubleCheck.provider(DataModule_KeepOnLogoutPreferencesFactory.create(dataModuleParam, bindSharedPreferenceProvider));
      this.environmentPreferencesProvider = DoubleCheck.provider(DataModule_EnvironmentPreferencesFactory.create(dataModuleParam, bindSharedPreferenceProvider));
      // Core store depends on four earlier providers: gson, the main store, and the keep-on-logout
      // and environment preference files.
      this.provideCorePreferencesStoreProvider = DoubleCheck.provider(DataModule_ProvideCorePreferencesStoreFactory.create(dataModuleParam, gsonProvider, preferencesStoreProvider, keepOnLogoutPreferencesProvider, environmentPreferencesProvider));
      // Second PreferencesStore binding, over the keep-on-logout file, so this store and the main
      // one are different objects.
      this.settingsPreferencesStoreProvider = DoubleCheck.provider(DataModule_SettingsPreferencesStoreFactory.create(dataModuleParam, keepOnLogoutPreferencesProvider, safeGsonProvider));
      // The features store is built from both PreferencesStore instances plus the raw
      // SharedPreferenceProvider.
      this.provideFeaturesPreferencesStoreProvider = DoubleCheck.provider(DataModule_ProvideFeaturesPreferencesStoreFactory.create(dataModuleParam, preferencesStoreProvider, settingsPreferencesStoreProvider, bindSharedPreferenceProvider));
      // Configuration factory reads the build config and both preference stores; AppConfig and
      // FeatureToggle are both derived from it.
      this.provideConfigFactoryProvider = DoubleCheck.provider(ConfigModule_ProvideConfigFactoryFactory.create(configModuleParam, provideAppBuildConfigProvider, provideCorePreferencesStoreProvider, provideFeaturesPreferencesStoreProvider));
      // AppConfig is memoized, so every consumer shares the first value computed by the config
      // factory.
      this.provideAppConfigProvider = DoubleCheck.provider(ConfigModule_ProvideAppConfigFactory.create(configModuleParam, provideConfigFactoryProvider));
      // The three logger providers are unscoped; each LogsManagerImpl construction creates its own
      // console, remote and file logger.
      this.consoleLoggerProvider = ConsoleLogger_Factory.create(provideAppConfigProvider);
      this.remoteLoggerProvider = RemoteLogger_Factory.create(provideAppConfigProvider);
      this.fileLoggerProvider = FileLogger_Factory.create(provideAppConfigProvider, provideContextProvider);
      // Log manager configuration comes from LoggerModule alone and is cached after its first use.
      this.provideLogManagerConfigProvider = DoubleCheck.provider(LoggerModule_ProvideLogManagerConfigFactory.create(loggerModuleParam));
      // Assembles a LogsManagerImpl from the three logger providers and the config; it stays
      // unscoped here.
      this.logsManagerImplProvider = LogsManagerImpl_Factory.create(consoleLoggerProvider, remoteLoggerProvider, fileLoggerProvider, provideLogManagerConfigProvider);
      // The LogsManager exposed by getLogsManager() and injected into most feature dependencies;
      // LoggerModule maps the impl to this binding once.
      this.logsManagerProvider = DoubleCheck.provider(LoggerModule_LogsManagerFactory.create(loggerModuleParam, logsManagerImplProvider));
      // Created only once via DoubleCheck, so all holders of dataLayerCoroutineScopeProvider share
      // a single scope.
      this.dataLayerCoroutineScopeProvider = DoubleCheck.provider(DataModule_DataLayerCoroutineScopeFactory.create(dataModuleParam));
      // Unscoped: each get builds new GlideDependencies from context, data scope and AppConfig.
      this.glideDependenciesProvider = FeaturesGeneratedModule_Companion_GlideDependenciesFactory.create(provideContextProvider, dataLayerCoroutineScopeProvider, provideAppConfigProvider);
    }

    /**
     * Second pass: network helpers, resources, feature toggle, cleaners, analytics and the auth
     * dependencies.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam, final ConfigModule configModuleParam,
        final NetworkModule networkModuleParam, final DataModule dataModuleParam,
        final DatabaseModule databaseModuleParam, final RouteModule routeModuleParam,
        final WebSsoModule webSsoModuleParam, final LoggerModule loggerModuleParam) {
      // Needs provideAppConfigProvider from the first pass; the memoized interceptor is shared by
      // auth, camera and AppViewModel.
      this.provideChangeBaseUrlInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideChangeBaseUrlInterceptorFactory.create(networkModuleParam, provideAppConfigProvider));
      // A memoized handler with no inputs, so one instance serves every consumer.
      this.restExceptionHandlerProvider = DoubleCheck.provider(RestExceptionHandler_Factory.create());
      // ResourcesProvider comes from AppModule using the shared Context.
      this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(appModuleParam, provideContextProvider));
      // FeatureToggle, like AppConfig, is derived from the memoized config factory and cached
      // after first use.
      this.provideFeatureToggleProvider = DoubleCheck.provider(ConfigModule_ProvideFeatureToggleFactory.create(configModuleParam, provideConfigFactoryProvider));
      // ThemeChanger is unscoped, but its only consumer is the memoized themeHolderProvider, so
      // one changer backs the holder.
      this.themeChangerProvider = ThemeChanger_Factory.create(provideContextProvider);
      // The single ThemeHolder, injected into SmartHomeApp and several feature dependencies.
      this.themeHolderProvider = DoubleCheck.provider(AppModule_ThemeHolderFactory.create(appModuleParam, themeChangerProvider));
      // Unscoped cleaner using the Context and core preferences store; a new one is built for each
      // AuthDependenciesImpl.
      this.databaseCleanerProvider = DatabaseCleaner_Factory.create(provideContextProvider, provideCorePreferencesStoreProvider);
      this.prefCleanerImplProvider = PrefCleanerImpl_Factory.create(bindSharedPreferenceProvider);
      // Memoizes PrefCleaner through a raw cast, the same pattern as the shared preference binding
      // above.
      this.bindPrefCleanerProvider = DoubleCheck.provider((Provider) prefCleanerImplProvider);
      this.webCacheCleanerProvider = WebCacheCleaner_Factory.create(provideContextProvider);
      // Identity token repository from WebSsoModule, memoized and shared by SmartHomeApp,
      // AppViewModel and the MSISDN use case.
      this.provideIdentityTokenRepositoryProvider = DoubleCheck.provider(WebSsoModule_ProvideIdentityTokenRepositoryFactory.create(webSsoModuleParam));
      this.onboardingRepositoryImplProvider = OnboardingRepositoryImpl_Factory.create(provideFeaturesPreferencesStoreProvider, gsonProvider);
      // The OnboardingRepository binding is memoized, while onboardingRepositoryImplProvider on
      // the previous line stays unscoped.
      this.onboardingRepositoryProvider = DoubleCheck.provider((Provider) onboardingRepositoryImplProvider);
      // A new scope per get(); see the field note on why only one is created in practice.
      this.keepOnLogoutCoroutineScopeProvider = DataModule_KeepOnLogoutCoroutineScopeFactory.create(dataModuleParam);
      // Memoized NetworkStatusProvider built from Context and the keep-on-logout scope.
      this.networkStatusProvider = DoubleCheck.provider(NetworkModule_NetworkStatusProviderFactory.create(networkModuleParam, provideContextProvider, keepOnLogoutCoroutineScopeProvider));
      // The InitInfoProvider is obtained through AppModule from InitInfoHelper_Factory; it is
      // unscoped, so each consumer get builds anew.
      this.initInfoHelperProvider = AppModule_InitInfoHelperFactory.create(appModuleParam, InitInfoHelper_Factory.create());
      this.analyticsInitInfoProviderImplProvider = AnalyticsInitInfoProviderImpl_Factory.create(provideAppConfigProvider, initInfoHelperProvider);
      // AnalyticsInitInfoProvider becomes a single instance only through this DoubleCheck.
      this.bindAnalyticsInitInfoProvider = DoubleCheck.provider((Provider) analyticsInitInfoProviderImplProvider);
      // One client ID holder shared by the analytics initializer and AnalyticsManager, backed by
      // the features preferences store.
      this.mtsClientIdHolderProvider = DoubleCheck.provider(MtsClientIdHolder_Factory.create(provideFeaturesPreferencesStoreProvider));
      this.mtsAnalyticsInitializerImplProvider = MtsAnalyticsInitializerImpl_Factory.create(provideContextProvider, bindAnalyticsInitInfoProvider, mtsClientIdHolderProvider);
      // First memoized wrapper over the MTS analytics initializer impl, bound as AnalyticsProvider
      // for AnalyticsManager.
      this.bindAnalyticsProvider = DoubleCheck.provider((Provider) mtsAnalyticsInitializerImplProvider);
      // AnalyticsManager is memoized and passed, via raw casts, to nearly every feature dependency
      // below.
      this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsManager_Factory.create(provideContextProvider, bindAnalyticsProvider, mtsClientIdHolderProvider));
      // AuthDependenciesImpl stays unscoped, so each get builds a new one while reusing the
      // memoized collaborators; inputs include the cleaners and many feature API factories.
      this.authDependenciesImplProvider = AuthDependenciesImpl_Factory.create(dataLayerCoroutineScopeProvider, provideChangeBaseUrlInterceptorProvider, provideContextProvider, restExceptionHandlerProvider, provideResourcesProvider, provideAppRouterProvider, provideAppConfigProvider, provideFeatureToggleProvider, themeHolderProvider, FeaturesGeneratedModule_Companion_DeveloperOptionsApiFactory.create(), FeaturesGeneratedModule_Companion_SolutionsApiFactory.create(), databaseCleanerProvider, bindPrefCleanerProvider, ApisCleaner_Factory.create(), FeaturesGeneratedModule_Companion_LocationApiFactory.create(), FeaturesGeneratedModule_Companion_PushApiFactory.create(), webCacheCleanerProvider, provideIdentityTokenRepositoryProvider, FeaturesGeneratedModule_Companion_PollsApiFactory.create(), FeaturesGeneratedModule_Companion_DevicesApiFactory.create(), onboardingRepositoryProvider, logsManagerProvider, networkStatusProvider, provideCorePreferencesStoreProvider, (javax.inject.Provider) analyticsManagerProvider, provideFeaturesPreferencesStoreProvider);
      // Retrofit is built from NetworkModule and the auth feature API and then cached; many
      // feature dependencies share this client.
      this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkModuleParam, FeaturesGeneratedModule_Companion_AuthApiFactory.create()));
      // Toast events holder from AppModule; toastEmitterProvider in the fourth pass is built on
      // top of it.
      this.toastHolderProvider = DoubleCheck.provider(AppModule_ToastHolderFactory.create(appModuleParam));
    }

    /**
     * Third pass: database and DAOs, banner, camera and repository providers, websocket and
     * connection info.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final AppModule appModuleParam, final ConfigModule configModuleParam,
        final NetworkModule networkModuleParam, final DataModule dataModuleParam,
        final DatabaseModule databaseModuleParam, final RouteModule routeModuleParam,
        final WebSsoModule webSsoModuleParam, final LoggerModule loggerModuleParam) {
      // Unscoped; each consumer gets a new clipboard handler wrapping the shared toast holder and
      // Context.
      this.copyToClipboardHandlerImplProvider = CopyToClipboardHandlerImpl_Factory.create(toastHolderProvider, provideContextProvider);
      // The single AppDatabase, built with Context and the core preferences store; every DAO
      // provider below reads from it.
      this.appDatabaseProvider = DoubleCheck.provider(DatabaseModule_AppDatabaseFactory.create(databaseModuleParam, provideContextProvider, provideCorePreferencesStoreProvider));
      // DAO providers are memoized per component, so each DAO object is created once from the
      // shared database.
      this.bannersDaoProvider = DoubleCheck.provider(DatabaseModule_BannersDaoFactory.create(databaseModuleParam, appDatabaseProvider));
      // Unscoped banner dependencies, combining AppConfig, Retrofit, resources, logs, router,
      // clipboard, DAO, analytics and two feature API factories.
      this.bannersCarouselDependenciesProvider = FeaturesGeneratedModule_Companion_BannersCarouselDependenciesFactory.create(provideAppConfigProvider, retrofitProvider, provideResourcesProvider, logsManagerProvider, provideAppRouterProvider, (javax.inject.Provider) copyToClipboardHandlerImplProvider, bannersDaoProvider, (javax.inject.Provider) analyticsManagerProvider, FeaturesGeneratedModule_Companion_GlideApiFactory.create(), FeaturesGeneratedModule_Companion_SosApiFactory.create());
      this.snackbarHolderProvider = DoubleCheck.provider(AppModule_SnackbarHolderFactory.create(appModuleParam));
      // The snackbar emitter is built over the memoized holder, so emitter and AppViewModel's
      // holder refer to the same event source.
      this.snackbarEmitterProvider = DoubleCheck.provider(AppModule_SnackbarEmitterFactory.create(appModuleParam, snackbarHolderProvider));
      // One PermissionManager instance, later injected into activities both as binder and as
      // requester.
      this.permissionManagerProvider = DoubleCheck.provider(PermissionManager_Factory.create(provideContextProvider));
      // Repository providers here are unscoped and each derives from a feature API factory through
      // RepositoryModule.
      this.devicesProvider = RepositoryModule_Companion_DevicesFactory.create(FeaturesGeneratedModule_Companion_DevicesApiFactory.create());
      this.wifiRepositoryProvider = RepositoryModule_Companion_WifiRepositoryFactory.create(FeaturesGeneratedModule_Companion_DevicesApiFactory.create());
      this.authRepositoryProvider = RepositoryModule_Companion_AuthRepositoryFactory.create(FeaturesGeneratedModule_Companion_AuthApiFactory.create());
      this.roomsRepositoryProvider = RepositoryModule_Companion_RoomsRepositoryFactory.create(FeaturesGeneratedModule_Companion_RoomsApiFactory.create());
      this.locationsProvider = RepositoryModule_Companion_LocationsFactory.create(FeaturesGeneratedModule_Companion_LocationApiFactory.create());
      this.enablementPlatformProvider = RepositoryModule_Companion_EnablementPlatformFactory.create(FeaturesGeneratedModule_Companion_EnablementPlatformApiFactory.create());
      // GetRemoteMessages comes from DataModule with the push API and is unscoped.
      this.getRemoteMessagesProvider = DataModule_GetRemoteMessagesFactory.create(dataModuleParam, FeaturesGeneratedModule_Companion_PushApiFactory.create());
      this.provideImageSaverProvider = DoubleCheck.provider(AppModule_ProvideImageSaverFactory.create(appModuleParam, provideContextProvider));
      // Memoized WebSocketManager using Gson, AppConfig, the auth API and the IO dispatcher;
      // feature and activity-level consumers share this one manager.
      this.websocketManagerProvider = DoubleCheck.provider(WebSocketModule_Companion_WebsocketManagerFactory.create(gsonProvider, provideAppConfigProvider, FeaturesGeneratedModule_Companion_AuthApiFactory.create(), DispatchersModule_ProvidesIoDispatcherFactory.create()));
      this.cameraDaoProvider = DoubleCheck.provider(DatabaseModule_CameraDaoFactory.create(databaseModuleParam, appDatabaseProvider));
      this.agreementDaoProvider = DoubleCheck.provider(DatabaseModule_AgreementDaoFactory.create(databaseModuleParam, appDatabaseProvider));
      // AppConfigRest is created once from the shared Retrofit; connect, suggestions and
      // update-app code all use it.
      this.appConfigApiProvider = DoubleCheck.provider(NetworkModule_AppConfigApiFactory.create(networkModuleParam, retrofitProvider));
      // ConnectRepositoryImpl is unscoped, so every direct consumer builds its own.
      this.connectRepositoryImplProvider = ConnectRepositoryImpl_Factory.create(provideAppConfigProvider, appConfigApiProvider);
      // ConnectionInfoProvider is memoized, so it keeps whichever ConnectRepositoryImpl it
      // obtained first.
      this.connectionInfoProvider = DoubleCheck.provider(ConnectionInfoProvider_Factory.create((javax.inject.Provider) connectRepositoryImplProvider, DispatchersModule_ProvidesIoDispatcherFactory.create()));
      // Unscoped sync use case from the location API, also used by HandleUnprocessableEntityErrors
      // in the activity component.
      this.syncCurrentLocationProvider = UseCaseModule_Locations_Companion_SyncCurrentLocationFactory.create(FeaturesGeneratedModule_Companion_LocationApiFactory.create());
      // Unscoped camera dependencies; needs the DAOs, websocket and connection providers assigned
      // earlier in this pass.
      this.cameraDependenciesImplProvider = CameraDependenciesImpl_Factory.create(provideContextProvider, provideAppRouterProvider, gsonProvider, provideResourcesProvider, restExceptionHandlerProvider, dataLayerCoroutineScopeProvider, snackbarEmitterProvider, toastHolderProvider, (javax.inject.Provider) copyToClipboardHandlerImplProvider, (javax.inject.Provider) permissionManagerProvider, devicesProvider, wifiRepositoryProvider, FeaturesGeneratedModule_Companion_AuthApiFactory.create(), (javax.inject.Provider) analyticsManagerProvider, authRepositoryProvider, roomsRepositoryProvider, locationsProvider, enablementPlatformProvider, provideAppConfigProvider, provideFeatureToggleProvider, getRemoteMessagesProvider, FeaturesGeneratedModule_Companion_HomeApiFactory.create(), FeaturesGeneratedModule_Companion_EntityNameApiFactory.create(), FeaturesGeneratedModule_Companion_DevicesApiFactory.create(), FeaturesGeneratedModule_Companion_HelpApiFactory.create(), FeaturesGeneratedModule_Companion_PushApiFactory.create(), FeaturesGeneratedModule_Companion_SosApiFactory.create(), FeaturesGeneratedModule_Companion_ProfileApiFactory.create(), FeaturesGeneratedModule_Companion_EnablementPlatformApiFactory.create(), FeaturesGeneratedModule_Companion_SolutionsApiFactory.create(), onboardingRepositoryProvider, FeaturesGeneratedModule_Companion_GlideApiFactory.create(), logsManagerProvider, provideImageSaverProvider, networkStatusProvider, retrofitProvider, provideChangeBaseUrlInterceptorProvider, provideFeaturesPreferencesStoreProvider, (javax.inject.Provider) websocketManagerProvider, DispatchersModule_ProvidesIoDispatcherFactory.create(), cameraDaoProvider, agreementDaoProvider, connectionInfoProvider, syncCurrentLocationProvider);
      // Developer config changer reads both core and features preference stores and is memoized.
      this.provideDevelopmentConfigChangerProvider = DoubleCheck.provider(ConfigModule_ProvideDevelopmentConfigChangerFactory.create(configModuleParam, provideCorePreferencesStoreProvider, provideFeaturesPreferencesStoreProvider));
      // Unscoped PushRepository from DataModule and the push API; assigned here because
      // initialize4 reads it.
      this.pushRepositoryProvider = DataModule_PushRepositoryFactory.create(dataModuleParam, FeaturesGeneratedModule_Companion_PushApiFactory.create());
    }

    /**
     * Fourth pass: developer options, suggestions, device and location DAOs, and several feature
     * dependency providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final AppModule appModuleParam, final ConfigModule configModuleParam,
        final NetworkModule networkModuleParam, final DataModule dataModuleParam,
        final DatabaseModule databaseModuleParam, final RouteModule routeModuleParam,
        final WebSsoModule webSsoModuleParam, final LoggerModule loggerModuleParam) {
      // The memoized restart use case is needed by developer options on the next line.
      this.restartAppUseCaseProvider = DoubleCheck.provider(AppModule_RestartAppUseCaseFactory.create(appModuleParam, provideContextProvider));
      // Unscoped developer options dependencies that need pushRepositoryProvider and
      // provideDevelopmentConfigChangerProvider from the previous pass.
      this.developerOptionsDependenciesImplProvider = DeveloperOptionsDependenciesImpl_Factory.create(provideAppRouterProvider, provideResourcesProvider, themeHolderProvider, FeaturesGeneratedModule_Companion_LocationApiFactory.create(), FeaturesGeneratedModule_Companion_AuthApiFactory.create(), provideFeatureToggleProvider, provideAppConfigProvider, provideDevelopmentConfigChangerProvider, logsManagerProvider, FeaturesGeneratedModule_Companion_GlideApiFactory.create(), provideFeaturesPreferencesStoreProvider, pushRepositoryProvider, provideContextProvider, restartAppUseCaseProvider);
      this.toastEmitterProvider = DoubleCheck.provider(AppModule_ToastEmitterFactory.create(appModuleParam, toastHolderProvider));
      // Unscoped impl combining devices repository, AppConfig and AppConfigRest.
      this.suggestionsRepositoryImplProvider = SuggestionsRepositoryImpl_Factory.create(devicesProvider, provideAppConfigProvider, appConfigApiProvider);
      // SuggestionsRepository becomes one shared instance only through this DoubleCheck.
      this.suggestionsProvider = DoubleCheck.provider((Provider) suggestionsRepositoryImplProvider);
      // Device-related DAOs are memoized from the shared database and must precede
      // devicesDependenciesImplProvider.
      this.deviceDaoProvider = DoubleCheck.provider(DatabaseModule_DeviceDaoFactory.create(databaseModuleParam, appDatabaseProvider));
      this.deviceCategoryDaoProvider = DoubleCheck.provider(DatabaseModule_DeviceCategoryDaoFactory.create(databaseModuleParam, appDatabaseProvider));
      this.partnersDaoProvider = DoubleCheck.provider(DatabaseModule_PartnersDaoFactory.create(databaseModuleParam, appDatabaseProvider));
      this.firmwaresDaoProvider = DoubleCheck.provider(DatabaseModule_FirmwaresDaoFactory.create(databaseModuleParam, appDatabaseProvider));
      // permissionManagerProvider appears twice among the inputs; both slots receive the same
      // memoized PermissionManager.
      this.devicesDependenciesImplProvider = DevicesDependenciesImpl_Factory.create(provideContextProvider, provideResourcesProvider, provideAppRouterProvider, (javax.inject.Provider) analyticsManagerProvider, retrofitProvider, roomsRepositoryProvider, (javax.inject.Provider) permissionManagerProvider, (javax.inject.Provider) websocketManagerProvider, snackbarEmitterProvider, toastEmitterProvider, (javax.inject.Provider) copyToClipboardHandlerImplProvider, suggestionsProvider, restExceptionHandlerProvider, networkStatusProvider, provideAppConfigProvider, provideFeatureToggleProvider, DispatchersModule_ProvidesIoDispatcherFactory.create(), getRemoteMessagesProvider, (javax.inject.Provider) permissionManagerProvider, FeaturesGeneratedModule_Companion_AuthApiFactory.create(), FeaturesGeneratedModule_Companion_HomeApiFactory.create(), FeaturesGeneratedModule_Companion_CameraApiFactory.create(), FeaturesGeneratedModule_Companion_LocationApiFactory.create(), FeaturesGeneratedModule_Companion_NotificationsApiFactory.create(), FeaturesGeneratedModule_Companion_EntityNameApiFactory.create(), FeaturesGeneratedModule_Companion_SolutionsApiFactory.create(), FeaturesGeneratedModule_Companion_SecuritySettingsApiFactory.create(), FeaturesGeneratedModule_Companion_HelpApiFactory.create(), FeaturesGeneratedModule_Companion_PushApiFactory.create(), FeaturesGeneratedModule_Companion_GlideApiFactory.create(), logsManagerProvider, provideFeaturesPreferencesStoreProvider, deviceDaoProvider, deviceCategoryDaoProvider, partnersDaoProvider, firmwaresDaoProvider, (javax.inject.Provider) connectRepositoryImplProvider, connectionInfoProvider, appConfigApiProvider);
      this.subscriptionsDaoProvider = DoubleCheck.provider(DatabaseModule_SubscriptionsDaoFactory.create(databaseModuleParam, appDatabaseProvider));
      this.sosSubscriptionsDaoProvider = DoubleCheck.provider(DatabaseModule_SosSubscriptionsDaoFactory.create(databaseModuleParam, appDatabaseProvider));
      // Enablement platform dependencies also take the subscription and SOS subscription DAOs
      // assigned just above.
      this.enablementPlatformDependenciesImplProvider = EnablementPlatformDependenciesImpl_Factory.create(retrofitProvider, logsManagerProvider, provideResourcesProvider, provideAppRouterProvider, gsonProvider, provideAppConfigProvider, provideFeatureToggleProvider, FeaturesGeneratedModule_Companion_DevicesApiFactory.create(), FeaturesGeneratedModule_Companion_AuthApiFactory.create(), FeaturesGeneratedModule_Companion_PdfApiFactory.create(), subscriptionsDaoProvider, provideFeaturesPreferencesStoreProvider, sosSubscriptionsDaoProvider, toastHolderProvider, FeaturesGeneratedModule_Companion_SolutionsApiFactory.create());
      this.entityNameDependenciesImplProvider = EntityNameDependenciesImpl_Factory.create(provideAppRouterProvider, provideResourcesProvider, suggestionsProvider, locationsProvider, (javax.inject.Provider) analyticsManagerProvider, roomsRepositoryProvider, devicesProvider, FeaturesGeneratedModule_Companion_CameraApiFactory.create(), FeaturesGeneratedModule_Companion_DevicesApiFactory.create(), logsManagerProvider, DeviceAnalyticsEventMapper_Factory.create());
      this.helpDependenciesImplProvider = HelpDependenciesImpl_Factory.create(provideContextProvider, provideResourcesProvider, provideAppRouterProvider, (javax.inject.Provider) analyticsManagerProvider, logsManagerProvider, provideAppConfigProvider, provideFeatureToggleProvider, FeaturesGeneratedModule_Companion_SolutionsApiFactory.create(), FeaturesGeneratedModule_Companion_AuthApiFactory.create());
      // Unscoped GuestsRepository from the location API, used by home and profile dependencies.
      this.guestsRepositoryProvider = RepositoryModule_Companion_GuestsRepositoryFactory.create(FeaturesGeneratedModule_Companion_LocationApiFactory.create());
      this.homeDependenciesImplProvider = HomeDependenciesImpl_Factory.create(provideAppRouterProvider, retrofitProvider, provideFeaturesPreferencesStoreProvider, provideResourcesProvider, (javax.inject.Provider) analyticsManagerProvider, guestsRepositoryProvider, provideFeatureToggleProvider, DispatchersModule_ProvidesIoDispatcherFactory.create(), FeaturesGeneratedModule_Companion_SecuritySettingsApiFactory.create(), FeaturesGeneratedModule_Companion_CameraApiFactory.create(), FeaturesGeneratedModule_Companion_RoomsApiFactory.create(), FeaturesGeneratedModule_Companion_NotificationsApiFactory.create(), FeaturesGeneratedModule_Companion_DevicesApiFactory.create(), FeaturesGeneratedModule_Companion_LocationApiFactory.create(), FeaturesGeneratedModule_Companion_EntityNameApiFactory.create(), FeaturesGeneratedModule_Companion_ScriptsApiFactory.create(), onboardingRepositoryProvider, logsManagerProvider, FeaturesGeneratedModule_Companion_SosApiFactory.create(), FeaturesGeneratedModule_Companion_BannersCarouselApiFactory.create(), FeaturesGeneratedModule_Companion_SolutionsApiFactory.create());
      // One BottomNavigationManager from AppModule, shared by location, profile and push
      // dependencies and MainFlowFragment.
      this.provideBottomNavigationManagerProvider = DoubleCheck.provider(AppModule_ProvideBottomNavigationManagerFactory.create(appModuleParam));
      this.locationsDaoProvider = DoubleCheck.provider(DatabaseModule_LocationsDaoFactory.create(databaseModuleParam, appDatabaseProvider));
      this.roomDaoProvider = DoubleCheck.provider(DatabaseModule_RoomDaoFactory.create(databaseModuleParam, appDatabaseProvider));
      this.scriptDaoProvider = DoubleCheck.provider(DatabaseModule_ScriptDaoFactory.create(databaseModuleParam, appDatabaseProvider));
      // Location dependencies take the AppDatabase directly as well as four DAOs built from it.
      this.locationDependenciesImplProvider = LocationDependenciesImpl_Factory.create(provideContextProvider, appDatabaseProvider, retrofitProvider, provideAppRouterProvider, provideResourcesProvider, (javax.inject.Provider) analyticsManagerProvider, provideFeaturesPreferencesStoreProvider, suggestionsProvider, enablementPlatformProvider, provideBottomNavigationManagerProvider, (javax.inject.Provider) permissionManagerProvider, FeaturesGeneratedModule_Companion_RoomsApiFactory.create(), FeaturesGeneratedModule_Companion_EntityNameApiFactory.create(), FeaturesGeneratedModule_Companion_ScriptsApiFactory.create(), onboardingRepositoryProvider, provideFeatureToggleProvider, FeaturesGeneratedModule_Companion_GlideApiFactory.create(), logsManagerProvider, locationsDaoProvider, roomDaoProvider, scriptDaoProvider, deviceDaoProvider, FeaturesGeneratedModule_Companion_ProfileApiFactory.create());
      this.notificationsDependenciesImplProvider = NotificationsDependenciesImpl_Factory.create(provideAppRouterProvider, provideResourcesProvider, retrofitProvider, locationsProvider, (javax.inject.Provider) analyticsManagerProvider, devicesProvider, logsManagerProvider, provideAppConfigProvider, provideFeatureToggleProvider, networkStatusProvider, FeaturesGeneratedModule_Companion_CameraApiFactory.create(), FeaturesGeneratedModule_Companion_GlideApiFactory.create());
      this.pollsDependenciesImplProvider = PollsDependenciesImpl_Factory.create(provideContextProvider, logsManagerProvider, provideAppRouterProvider, initInfoHelperProvider, provideFeaturesPreferencesStoreProvider, provideAppConfigProvider, provideFeatureToggleProvider);
      // Unscoped PollsRepository; initialize5 and the activity component read it, so it must be
      // set here.
      this.pollsRepositoryProvider = RepositoryModule_Companion_PollsRepositoryFactory.create(FeaturesGeneratedModule_Companion_PollsApiFactory.create());
    }

    /**
     * Fifth pass: remaining feature dependencies, analytics and logging initializers, and
     * repositories used only by the activity component.
     */
    @SuppressWarnings("unchecked")
    private void initialize5(final AppModule appModuleParam, final ConfigModule configModuleParam,
        final NetworkModule networkModuleParam, final DataModule dataModuleParam,
        final DatabaseModule databaseModuleParam, final RouteModule routeModuleParam,
        final WebSsoModule webSsoModuleParam, final LoggerModule loggerModuleParam) {
      // Needs pollsRepositoryProvider from the previous pass; unscoped like the other feature
      // dependency providers.
      this.profileDependenciesImplProvider = ProfileDependenciesImpl_Factory.create(FeaturesGeneratedModule_Companion_AuthApiFactory.create(), provideContextProvider, provideAppRouterProvider, (javax.inject.Provider) analyticsManagerProvider, retrofitProvider, gsonProvider, pollsRepositoryProvider, devicesProvider, provideResourcesProvider, locationsProvider, provideBottomNavigationManagerProvider, guestsRepositoryProvider, (javax.inject.Provider) permissionManagerProvider, provideAppConfigProvider, provideFeatureToggleProvider, themeHolderProvider, DispatchersModule_ProvidesIoDispatcherFactory.create(), FeaturesGeneratedModule_Companion_LocationApiFactory.create(), FeaturesGeneratedModule_Companion_SolutionsApiFactory.create(), FeaturesGeneratedModule_Companion_HelpApiFactory.create(), FeaturesGeneratedModule_Companion_GlideApiFactory.create(), FeaturesGeneratedModule_Companion_DeveloperOptionsApiFactory.create(), logsManagerProvider, networkStatusProvider, FeaturesGeneratedModule_Companion_SosApiFactory.create(), FeaturesGeneratedModule_Companion_EnablementPlatformApiFactory.create(), FeaturesGeneratedModule_Companion_CameraApiFactory.create(), FeaturesGeneratedModule_Companion_HomeApiFactory.create());
      // Unscoped push dependencies, sharing the data-layer scope, bottom navigation, theme holder
      // and feature toggle.
      this.pushDependenciesImplProvider = PushDependenciesImpl_Factory.create(dataLayerCoroutineScopeProvider, provideBottomNavigationManagerProvider, provideContextProvider, FeaturesGeneratedModule_Companion_AuthApiFactory.create(), FeaturesGeneratedModule_Companion_CameraApiFactory.create(), FeaturesGeneratedModule_Companion_DevicesApiFactory.create(), FeaturesGeneratedModule_Companion_LocationApiFactory.create(), FeaturesGeneratedModule_Companion_GlideApiFactory.create(), FeaturesGeneratedModule_Companion_SosApiFactory.create(), themeHolderProvider, provideFeatureToggleProvider);
      this.roomsDependenciesImplProvider = RoomsDependenciesImpl_Factory.create(provideAppRouterProvider, provideResourcesProvider, (javax.inject.Provider) analyticsManagerProvider, retrofitProvider, suggestionsProvider, FeaturesGeneratedModule_Companion_LocationApiFactory.create(), FeaturesGeneratedModule_Companion_EntityNameApiFactory.create(), logsManagerProvider, roomDaoProvider);
      // Unscoped, so the SDK value is re-read from AppModule for each GeoPermissionUseCase.
      this.provideBuildVersionSdkProvider = AppModule_ProvideBuildVersionSdkFactory.create(appModuleParam);
      // GeoPermissionUseCase is unscoped and used only by scripts dependencies on the next line.
      this.geoPermissionUseCaseProvider = GeoPermissionUseCase_Factory.create((javax.inject.Provider) permissionManagerProvider, provideBuildVersionSdkProvider);
      this.scriptsDependenciesImplProvider = ScriptsDependenciesImpl_Factory.create(retrofitProvider, provideAppRouterProvider, FeaturesGeneratedModule_Companion_LocationApiFactory.create(), FeaturesGeneratedModule_Companion_AuthApiFactory.create(), FeaturesGeneratedModule_Companion_DevicesApiFactory.create(), (javax.inject.Provider) websocketManagerProvider, provideResourcesProvider, geoPermissionUseCaseProvider, provideContextProvider, snackbarEmitterProvider, provideFeaturesPreferencesStoreProvider, FeaturesGeneratedModule_Companion_PushApiFactory.create(), gsonProvider, provideFeatureToggleProvider, DispatchersModule_ProvidesIoDispatcherFactory.create(), logsManagerProvider);
      this.scriptsRepositoryProvider = RepositoryModule_Companion_ScriptsRepositoryFactory.create(FeaturesGeneratedModule_Companion_ScriptsApiFactory.create());
      this.securitySettingsDependenciesImplProvider = SecuritySettingsDependenciesImpl_Factory.create(provideContextProvider, dataLayerCoroutineScopeProvider, getRemoteMessagesProvider, provideAppRouterProvider, provideResourcesProvider, (javax.inject.Provider) analyticsManagerProvider, locationsProvider, scriptsRepositoryProvider, (javax.inject.Provider) websocketManagerProvider, roomsRepositoryProvider, devicesProvider, snackbarEmitterProvider, retrofitProvider, provideFeaturesPreferencesStoreProvider, logsManagerProvider, provideFeatureToggleProvider, provideAppConfigProvider, DeviceAnalyticsEventMapper_Factory.create());
      this.solutionsDependenciesImplProvider = SolutionsDependenciesImpl_Factory.create(provideAppRouterProvider, (javax.inject.Provider) analyticsManagerProvider, logsManagerProvider, FeaturesGeneratedModule_Companion_PdfApiFactory.create());
      // Memoized over a no-input factory, giving one SOS SDK settings repository shared by SOS
      // dependencies and AppViewModel.
      this.sosSdkSettingsRepositoryProvider = DoubleCheck.provider((Provider) SosSdkSettingsRepositoryImpl_Factory.create());
      this.sosDependenciesImplProvider = SosDependenciesImpl_Factory.create(provideContextProvider, provideAppRouterProvider, provideResourcesProvider, locationsProvider, devicesProvider, logsManagerProvider, enablementPlatformProvider, FeaturesGeneratedModule_Companion_AuthApiFactory.create(), FeaturesGeneratedModule_Companion_EntityNameApiFactory.create(), FeaturesGeneratedModule_Companion_EnablementPlatformApiFactory.create(), FeaturesGeneratedModule_Companion_SolutionsApiFactory.create(), FeaturesGeneratedModule_Companion_ProfileApiFactory.create(), provideAppConfigProvider, provideFeatureToggleProvider, sosSdkSettingsRepositoryProvider, (javax.inject.Provider) analyticsManagerProvider, onboardingRepositoryProvider, provideFeaturesPreferencesStoreProvider, dataLayerCoroutineScopeProvider);
      this.updateAppDependenciesImplProvider = UpdateAppDependenciesImpl_Factory.create(provideContextProvider, provideAppRouterProvider, logsManagerProvider, provideResourcesProvider, appConfigApiProvider, provideAppConfigProvider, FeaturesGeneratedModule_Companion_AuthApiFactory.create(), FeaturesGeneratedModule_Companion_SolutionsApiFactory.create(), FeaturesGeneratedModule_Companion_HomeApiFactory.create());
      // AppsFlyerLib is obtained once from AppModule and then reused.
      this.provideAppsFlyerProvider = DoubleCheck.provider(AppModule_ProvideAppsFlyerFactory.create(appModuleParam));
      // The memoized AppsFlyerManager receives the InitInfoHelper factory directly rather than
      // initInfoHelperProvider.
      this.provideAppsFlyerManagerProvider = DoubleCheck.provider(AppModule_ProvideAppsFlyerManagerFactory.create(appModuleParam, provideAppsFlyerProvider, InitInfoHelper_Factory.create(), provideAppConfigProvider));
      // Built from the unscoped logsManagerImplProvider, so the initializer's LogsManagerImpl is
      // not the one held by logsManagerProvider.
      this.logsManagerInitializerProvider = DoubleCheck.provider(LoggerModule_LogsManagerInitializerFactory.create(loggerModuleParam, logsManagerImplProvider));
      // A second DoubleCheck over the same impl factory as bindAnalyticsProvider, so
      // mtsAnalyticsInitializer() returns a different instance from the one AnalyticsManager
      // holds.
      this.bindMtsAnalyticsInitializerProvider = DoubleCheck.provider((Provider) mtsAnalyticsInitializerImplProvider);
      // Unscoped repositories from here on are read only by ActivityComponentImpl's providers.
      this.callControllerProvider = RepositoryModule_Companion_CallControllerFactory.create(FeaturesGeneratedModule_Companion_DevicesApiFactory.create());
      this.integrationProvider = RepositoryModule_Companion_IntegrationFactory.create(FeaturesGeneratedModule_Companion_DevicesApiFactory.create());
      this.doorOpenerCallProvider = RepositoryModule_Companion_DoorOpenerCallFactory.create(FeaturesGeneratedModule_Companion_DevicesApiFactory.create());
      // Unscoped PushHandler from DataModule and the push API, consumed by LandedexPushViewModel.
      this.providePushHandlerProvider = DataModule_ProvidePushHandlerFactory.create(dataModuleParam, FeaturesGeneratedModule_Companion_PushApiFactory.create());
      this.camerasRepositoryProvider = RepositoryModule_Companion_CamerasRepositoryFactory.create(FeaturesGeneratedModule_Companion_CameraApiFactory.create());
      // Unscoped preloader from the devices API, consumed by MainFlowViewModel.
      this.deviceImagePreloaderProvider = ImageModule_Companion_DeviceImagePreloaderFactory.create(FeaturesGeneratedModule_Companion_DevicesApiFactory.create());
    }

    /**
     * Repeated calls return the same holder because its provider is memoized.
     */
    @Override
    public NavigatorHolder getNavigatorHolder() {
      return provideAppNavHolderProvider.get();
    }

    /**
     * Same Router instance that activities, fragments and feature dependencies receive.
     */
    @Override
    public Router getRouter() {
      return provideAppRouterProvider.get();
    }

    /**
     * Resolving here triggers the first construction of LogsManagerImpl and its three loggers if
     * nothing else has.
     */
    @Override
    public LogsManager getLogsManager() {
      return logsManagerProvider.get();
    }

    /**
     * Returns a new initializer on each call, holding the feature dependency providers rather than
     * built instances.
     */
    @Override
    public ApiDependenciesInitializer dependenciesInitializer() {
      // The raw casts pass concrete-impl providers where interface providers are expected; the PDF
      // factory is created here, not stored in a field.
      return new ApiDependenciesInitializer(glideDependenciesProvider, (javax.inject.Provider) authDependenciesImplProvider, bannersCarouselDependenciesProvider, (javax.inject.Provider) cameraDependenciesImplProvider, (javax.inject.Provider) developerOptionsDependenciesImplProvider, (javax.inject.Provider) devicesDependenciesImplProvider, (javax.inject.Provider) enablementPlatformDependenciesImplProvider, (javax.inject.Provider) entityNameDependenciesImplProvider, (javax.inject.Provider) helpDependenciesImplProvider, (javax.inject.Provider) homeDependenciesImplProvider, (javax.inject.Provider) locationDependenciesImplProvider, (javax.inject.Provider) notificationsDependenciesImplProvider, (javax.inject.Provider) PdfDependenciesImpl_Factory.create(), (javax.inject.Provider) pollsDependenciesImplProvider, (javax.inject.Provider) profileDependenciesImplProvider, (javax.inject.Provider) pushDependenciesImplProvider, (javax.inject.Provider) roomsDependenciesImplProvider, (javax.inject.Provider) scriptsDependenciesImplProvider, (javax.inject.Provider) securitySettingsDependenciesImplProvider, (javax.inject.Provider) solutionsDependenciesImplProvider, (javax.inject.Provider) sosDependenciesImplProvider, (javax.inject.Provider) updateAppDependenciesImplProvider);
    }

    /**
     * Each call creates a new ProfileSdkInitializer and resolves the shared Context eagerly.
     */
    @Override
    public ProfileSdkInitializer profileSdkInitializer() {
      return new ProfileSdkInitializer(FeaturesGeneratedModule_Companion_AuthApiFactory.create(), provideContextProvider.get());
    }

    /**
     * Delegates to injectSmartHomeApp; the same app object is filled in, nothing is returned.
     */
    @Override
    public void inject(final SmartHomeApp app) {
      injectSmartHomeApp(app);
    }

    /**
     * Memoized, so repeated calls return one initializer.
     */
    @Override
    public LogsManagerInitializer logsManagerInitializer() {
      return logsManagerInitializerProvider.get();
    }

    /**
     * Memoized, but distinct from the AnalyticsProvider instance inside AnalyticsManager.
     */
    @Override
    public MtsAnalyticsInitializer mtsAnalyticsInitializer() {
      return bindMtsAnalyticsInitializerProvider.get();
    }

    /**
     * Each call creates a new ActivityComponentImpl with its own unscoped providers; app-level
     * singletons remain shared across all of them.
     */
    @Override
    public ActivityComponent addActivityComponent() {
      return new ActivityComponentImpl(appComponentImpl);
    }

    /**
     * Sets the members on the given app; pushSdk() is built fresh per call while the other four
     * come from memoized providers.
     */
    private SmartHomeApp injectSmartHomeApp(final SmartHomeApp app) {
      // A new PushSdk per injection; injecting the app twice would hand it a different SDK object.
      SmartHomeApp_MembersInjector.injectPushSdk(app, pushSdk());
      // First get() here builds the identity token repository if nothing has yet.
      SmartHomeApp_MembersInjector.injectIdentityTokenRepository(app, provideIdentityTokenRepositoryProvider.get());
      SmartHomeApp_MembersInjector.injectAppsFlyerManager(app, provideAppsFlyerManagerProvider.get());
      SmartHomeApp_MembersInjector.injectThemeHolder(app, themeHolderProvider.get());
      // Resolving AppConfig forces the config factory, preference stores and
      // SharedPreferenceProvider chain to build.
      SmartHomeApp_MembersInjector.injectAppConfig(app, provideAppConfigProvider.get());
      return app;
    }
  }

  // Per-activity graph: adds unscoped use-case and ViewModel providers on top of the parent's
  // fields, which it reads directly.
  private static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Self reference kept alongside the parent reference; no method here reads it.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Parent component whose provider fields are read in initialize() and the inject methods; it
     * must be fully constructed first.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * None of these providers is memoized, so each get() builds a new object.
     */
    private Provider<AppViewModel> appViewModelProvider;

    private Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider;

    private Provider<DeviceFirmwareUpdateListenerUseCase> deviceFirmwareUpdateListenerUseCaseProvider;

    private Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> getCurrentAccountMsisdnWithCountryCodeUseCaseProvider;

    private Provider<LandedexPushViewModel> landedexPushViewModelProvider;

    private Provider<HandleSocketEvents> handleSocketEventsProvider;

    private Provider<HandleUnprocessableEntityErrors> handleUnprocessableEntityErrorsProvider;

    private Provider<MainFlowViewModel> mainFlowViewModelProvider;

    private Provider<PollsCountDownTimer> pollsCountDownTimerProvider;

    private Provider<RetryCameraUpdateViewModel> retryCameraUpdateViewModelProvider;

    private Provider<TrackIncomingCallsSocketEventUseCase> trackIncomingCallsSocketEventUseCaseProvider;

    /**
     * The parent must be stored before initialize(), which dereferences appComponentImpl for every
     * provider it builds.
     */
    private ActivityComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      // A single pass suffices here; the ViewModel providers are assigned after the use-case
      // providers they consume.
      initialize();

    }

    /**
     * New factory per call, holding the AppViewModel provider itself; each get() on that provider
     * builds a new AppViewModel.
     */
    private ProviderViewModelFactory<AppViewModel> providerViewModelFactoryOfAppViewModel() {
      return new ProviderViewModelFactory<AppViewModel>(appViewModelProvider);
    }

    private ProviderViewModelFactory<LandedexPushViewModel> providerViewModelFactoryOfLandedexPushViewModel(
        ) {
      return new ProviderViewModelFactory<LandedexPushViewModel>(landedexPushViewModelProvider);
    }

    private ProviderViewModelFactory<RetryCameraUpdateViewModel> providerViewModelFactoryOfRetryCameraUpdateViewModel(
        ) {
      return new ProviderViewModelFactory<RetryCameraUpdateViewModel>(retryCameraUpdateViewModelProvider);
    }

    /**
     * Each call resolves the shared ResourcesProvider and wraps it in a new AppSnackbarFactory.
     */
    private AppSnackbarFactory appSnackbarFactory() {
      return new AppSnackbarFactory(appComponentImpl.provideResourcesProvider.get());
    }

    /**
     * Same pattern as the snackbar factory: a new UI delegate factory over the shared
     * ResourcesProvider.
     */
    private SecurityEventsUiDelegate.Factory securityEventsUiDelegateFactory() {
      return new SecurityEventsUiDelegate.Factory(appComponentImpl.provideResourcesProvider.get());
    }

    private ProviderViewModelFactory<MainFlowViewModel> providerViewModelFactoryOfMainFlowViewModel(
        ) {
      return new ProviderViewModelFactory<MainFlowViewModel>(mainFlowViewModelProvider);
    }

    /**
     * Bundles the home, profile, devices and solutions feature API factories for the main flow
     * tabs.
     */
    private MainFlowDependencies.ExternalScreens externalScreens() {
      return new MainFlowDependencies.ExternalScreens(FeaturesGeneratedModule_Companion_HomeApiFactory.create(), FeaturesGeneratedModule_Companion_ProfileApiFactory.create(), FeaturesGeneratedModule_Companion_DevicesApiFactory.create(), FeaturesGeneratedModule_Companion_SolutionsApiFactory.create());
    }

    /**
     * New tab config factory per call, built over a new ExternalScreens bundle.
     */
    private MainFlowTabsConfigFactory mainFlowTabsConfigFactory() {
      return new MainFlowTabsConfigFactory(externalScreens());
    }

    /**
     * Wires the activity-level providers; order matters because the ViewModel providers capture
     * the use-case providers assigned first.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Socket event handler over the shared WebSocketManager, devices repository, toast holder
      // and resources.
      this.handleSocketEventsProvider = HandleSocketEvents_Factory.create((javax.inject.Provider) appComponentImpl.websocketManagerProvider, appComponentImpl.devicesProvider, appComponentImpl.toastHolderProvider, appComponentImpl.provideResourcesProvider);
      // Tracks incoming-call socket events using the shared websocket, router and call controller.
      this.trackIncomingCallsSocketEventUseCaseProvider = TrackIncomingCallsSocketEventUseCase_Factory.create((javax.inject.Provider) appComponentImpl.websocketManagerProvider, appComponentImpl.provideAppRouterProvider, appComponentImpl.callControllerProvider);
      // Combines the shared REST exception handler with the location sync use case.
      this.handleUnprocessableEntityErrorsProvider = HandleUnprocessableEntityErrors_Factory.create(appComponentImpl.restExceptionHandlerProvider, appComponentImpl.syncCurrentLocationProvider);
      this.deviceFirmwareUpdateListenerUseCaseProvider = DeviceFirmwareUpdateListenerUseCase_Factory.create(appComponentImpl.devicesProvider, appComponentImpl.integrationProvider);
      this.changeCurrentLocationUseCaseProvider = ChangeCurrentLocationUseCase_Factory.create(appComponentImpl.locationsProvider);
      // AppViewModel receives websocketManagerProvider twice, once through a raw cast; both
      // resolve to the same memoized manager.
      this.appViewModelProvider = AppViewModel_Factory.create(appComponentImpl.locationsProvider, (javax.inject.Provider) appComponentImpl.websocketManagerProvider, appComponentImpl.networkStatusProvider, appComponentImpl.snackbarHolderProvider, appComponentImpl.toastHolderProvider, handleSocketEventsProvider, trackIncomingCallsSocketEventUseCaseProvider, appComponentImpl.restExceptionHandlerProvider, appComponentImpl.provideIdentityTokenRepositoryProvider, appComponentImpl.pushRepositoryProvider, appComponentImpl.devicesProvider, appComponentImpl.provideChangeBaseUrlInterceptorProvider, appComponentImpl.websocketManagerProvider, FeaturesGeneratedModule_Companion_AuthApiFactory.create(), FeaturesGeneratedModule_Companion_SosApiFactory.create(), FeaturesGeneratedModule_Companion_UpdateAppApiFactory.create(), FeaturesGeneratedModule_Companion_HelpApiFactory.create(), FeaturesGeneratedModule_Companion_CameraApiFactory.create(), FeaturesGeneratedModule_Companion_EnablementPlatformApiFactory.create(), appComponentImpl.provideFeatureToggleProvider, appComponentImpl.provideAppConfigProvider, appComponentImpl.provideDevelopmentConfigChangerProvider, handleUnprocessableEntityErrorsProvider, deviceFirmwareUpdateListenerUseCaseProvider, changeCurrentLocationUseCaseProvider, (javax.inject.Provider) appComponentImpl.analyticsManagerProvider, appComponentImpl.provideResourcesProvider, appComponentImpl.doorOpenerCallProvider, appComponentImpl.sosSdkSettingsRepositoryProvider, appComponentImpl.provideFeaturesPreferencesStoreProvider, appComponentImpl.provideAppRouterProvider, appComponentImpl.logsManagerProvider);
      // Push ViewModel built from the push handler, cameras and devices repositories, remote
      // messages, router and logs.
      this.landedexPushViewModelProvider = LandedexPushViewModel_Factory.create(appComponentImpl.providePushHandlerProvider, appComponentImpl.camerasRepositoryProvider, appComponentImpl.provideResourcesProvider, appComponentImpl.devicesProvider, appComponentImpl.getRemoteMessagesProvider, appComponentImpl.provideAppRouterProvider, appComponentImpl.logsManagerProvider);
      // Bound to AppActivity's socket-event ViewModel factory in injectAppActivity.
      this.retryCameraUpdateViewModelProvider = RetryCameraUpdateViewModel_Factory.create(appComponentImpl.devicesProvider, appComponentImpl.integrationProvider, appComponentImpl.provideResourcesProvider, appComponentImpl.provideAppRouterProvider, appComponentImpl.logsManagerProvider);
      // Not memoized, so each get() on it yields a new countdown timer.
      this.pollsCountDownTimerProvider = PollsCountDownTimer_Factory.create(appComponentImpl.pollsRepositoryProvider);
      this.getCurrentAccountMsisdnWithCountryCodeUseCaseProvider = GetCurrentAccountMsisdnWithCountryCodeUseCase_Factory.create(appComponentImpl.provideIdentityTokenRepositoryProvider);
      // Must follow the timer and MSISDN use-case providers, which it captures.
      this.mainFlowViewModelProvider = MainFlowViewModel_Factory.create(appComponentImpl.deviceImagePreloaderProvider, (javax.inject.Provider) appComponentImpl.analyticsManagerProvider, appComponentImpl.pollsRepositoryProvider, pollsCountDownTimerProvider, getCurrentAccountMsisdnWithCountryCodeUseCaseProvider, appComponentImpl.provideAppRouterProvider, appComponentImpl.logsManagerProvider);
    }

    /**
     * Delegates to injectAppActivity on the passed instance.
     */
    @Override
    public void inject(final AppActivity appActivity) {
      injectAppActivity(appActivity);
    }

    /**
     * Delegates to injectIncomingCallActivity on the passed instance.
     */
    @Override
    public void inject(final IncomingCallActivity incomingCallActivity) {
      injectIncomingCallActivity(incomingCallActivity);
    }

    /**
     * Delegates to injectMainFlowFragment on the passed instance.
     */
    @Override
    public void inject(final MainFlowFragment mainFlowFragment) {
      injectMainFlowFragment(mainFlowFragment);
    }

    /**
     * Sets thirteen members; ViewModel and UI factories are new per injection, while holder,
     * permission manager, stores, toggle and AppsFlyer manager are shared singletons.
     */
    private AppActivity injectAppActivity(AppActivity instance) {
      // Same NavigatorHolder that getNavigatorHolder() and IncomingCallActivity receive.
      AppActivity_MembersInjector.injectNavigatorHolder(instance, appComponentImpl.provideAppNavHolderProvider.get());
      // The three ViewModel factories each wrap an unscoped provider, so ViewModel instances are
      // not shared between activities through this component.
      AppActivity_MembersInjector.injectAppViewModelFactory(instance, providerViewModelFactoryOfAppViewModel());
      AppActivity_MembersInjector.injectLandedexViewModelFactory(instance, providerViewModelFactoryOfLandedexPushViewModel());
      AppActivity_MembersInjector.injectSocketEventViewModelFactory(instance, providerViewModelFactoryOfRetryCameraUpdateViewModel());
      // The memoized PermissionManager, so all activities bind to one manager.
      AppActivity_MembersInjector.injectPermissionBinder(instance, appComponentImpl.permissionManagerProvider.get());
      AppActivity_MembersInjector.injectSnackbarFactory(instance, appSnackbarFactory());
      // A new HandleScreenResumeImpl with a new RequestSecurityCheck for each injected activity.
      AppActivity_MembersInjector.injectHandleScreenResume(instance, appComponentImpl.handleScreenResumeImpl());
      AppActivity_MembersInjector.injectSecurityEventUiFactory(instance, securityEventsUiDelegateFactory());
      // Receiver and downloader are both built anew for every activity injection.
      AppActivity_MembersInjector.injectDownloadCompleteReceiver(instance, appComponentImpl.clipDownloadCompleteReceiver());
      AppActivity_MembersInjector.injectVideoClipDownloader(instance, appComponentImpl.videoClipDownloader());
      // Shared features preferences store, the same one used by most feature dependency providers.
      AppActivity_MembersInjector.injectFeaturesPreferencesStore(instance, appComponentImpl.provideFeaturesPreferencesStoreProvider.get());
      AppActivity_MembersInjector.injectFeatureToggle(instance, appComponentImpl.provideFeatureToggleProvider.get());
      AppActivity_MembersInjector.injectAppsFlyerManager(instance, appComponentImpl.provideAppsFlyerManagerProvider.get());
      return instance;
    }

    /**
     * Fills four members, all from memoized app-level providers.
     */
    private IncomingCallActivity injectIncomingCallActivity(IncomingCallActivity instance) {
      IncomingCallActivity_MembersInjector.injectNavigatorHolder(instance, appComponentImpl.provideAppNavHolderProvider.get());
      // Binder and requester receive the same PermissionManager object.
      IncomingCallActivity_MembersInjector.injectPermissionBinder(instance, appComponentImpl.permissionManagerProvider.get());
      IncomingCallActivity_MembersInjector.injectPermissionRequester(instance, appComponentImpl.permissionManagerProvider.get());
      IncomingCallActivity_MembersInjector.injectRouter(instance, appComponentImpl.provideAppRouterProvider.get());
      return instance;
    }

    /**
     * Members declared on the base fragment are set first, then those of MainFlowFragment.
     */
    private MainFlowFragment injectMainFlowFragment(MainFlowFragment instance) {
      // A new factory per injection over the unscoped MainFlowViewModel provider.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfMainFlowViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, appComponentImpl.logsManagerProvider.get());
      // Shared BottomNavigationManager, the same one location, profile and push dependencies use.
      MainFlowFragment_MembersInjector.injectBottomNavigationManager(instance, appComponentImpl.provideBottomNavigationManagerProvider.get());
      // A new tab config factory per injection, with its own ExternalScreens bundle.
      MainFlowFragment_MembersInjector.injectMainTabConfigFactory(instance, mainFlowTabsConfigFactory());
      MainFlowFragment_MembersInjector.injectDevicesApi(instance, FeaturesGeneratedModule_Companion_DevicesApiFactory.create());
      MainFlowFragment_MembersInjector.injectRouter(instance, appComponentImpl.provideAppRouterProvider.get());
      MainFlowFragment_MembersInjector.injectFeatureToggle(instance, appComponentImpl.provideFeatureToggleProvider.get());
      return instance;
    }
  }
}
