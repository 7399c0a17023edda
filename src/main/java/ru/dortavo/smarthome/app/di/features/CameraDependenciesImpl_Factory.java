/*
 * Builds CameraDependenciesImpl objects from a fixed set of 44 javax.inject providers, through
 * Dagger's Factory interface. The constructor and the static create method only store the
 * providers, and nothing is resolved until get() is called. get() then resolves 34 of the
 * providers in argument order. It hands those values, plus ten providers it leaves unresolved, to
 * newInstance, which calls the CameraDependenciesImpl constructor positionally. The ten unresolved
 * ones are nine feature API providers and the GlideApi provider. They reach the built object still
 * as providers, so whether and when they are resolved is up to that object.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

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
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler;
import ru.dortavo.smarthome.core.ui.glide.GlideApi;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder;
import ru.dortavo.smarthome.core.utils.android.ImageSaver;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.WifiRepository;
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.entityname.EntityNameApi;
import ru.dortavo.smarthome.features.help.HelpApi;
import ru.dortavo.smarthome.features.home.HomeApi;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;
import ru.dortavo.smarthome.features.profile.ProfileApi;
import ru.dortavo.smarthome.features.push.PushApi;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
import ru.dortavo.smarthome.features.solutions.SolutionsApi;
import ru.dortavo.smarthome.features.sos.SosApi;

/**
 * Callers ask for instances through get(). The factory keeps no built instance: each get() goes
 * through newInstance and new, so two calls give two distinct CameraDependenciesImpl objects. Each
 * is built from whatever the providers return at that moment.
 */
public final class CameraDependenciesImpl_Factory implements Factory<CameraDependenciesImpl> {
  /**
   * Every field is final and set once by the constructor. The field order, the constructor's
   * parameter order and the argument order in get() all follow one sequence, which keeps the
   * positional call to newInstance lined up.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Despite its name, this is a provider of ResourcesProvider. get() resolves it and passes the
   * ResourcesProvider value, not a provider.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<RestExceptionHandler> exceptionHandlerProvider;

  /**
   * Resolved afresh on every get() call. Whatever lifetime the CoroutineScope has is decided by
   * the provider, not by this factory.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Typed as a provider of SnackbarEventsEmitter although named as a holder. The resolved emitter
   * goes to newInstance's snackbarEventsEmitter parameter.
   */
  private final Provider<SnackbarEventsEmitter> snackbarEventsHolderProvider;

  private final Provider<ToastEventsHolder> toastEventsHolderProvider;

  private final Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider;

  private final Provider<PermissionRequester> permissionRequesterProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<WifiRepository> wifiRepositoryProvider;

  /**
   * AuthApi is resolved in get() before the object is built, unlike the nine feature API providers
   * further down.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<GetRemoteMessages> getRemoteMessagesProvider;

  /**
   * From here through solutionsApiProvider, nine providers are handed to newInstance as Provider
   * objects. get() never calls get() on them, so anything thrown while building those APIs does
   * not surface while this factory builds the instance.
   */
  private final Provider<HomeApi> homeApiProvider;

  private final Provider<EntityNameApi> entityNameApiProvider;

  private final Provider<DevicesApi> devicesApiProvider;

  private final Provider<HelpApi> helpApiProvider;

  private final Provider<PushApi> pushApiProvider;

  private final Provider<SosApi> sosApiProvider;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<EnablementPlatformApi> enablementPlatformApiProvider;

  private final Provider<SolutionsApi> solutionsApiProvider;

  /**
   * Sits among the forwarded API providers but is resolved eagerly in get(), and the
   * OnboardingRepository value is passed.
   */
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  /**
   * Also forwarded unresolved, as position 32 of newInstance. The developer options factory
   * resolves its GlideApi provider instead.
   */
  private final Provider<GlideApi> glideApiProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageSaver> imageSaverProvider;

  /**
   * A provider of NetworkStatusProvider; the name repeats the type. get() still resolves it and
   * passes the NetworkStatusProvider value.
   */
  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  /**
   * Resolved in get() and passed to newInstance's parameter named dispatcher.
   */
  private final Provider<CoroutineDispatcher> idDispatcherProvider;

  /**
   * Both DAOs are resolved eagerly in get(), one after the other, before the instance exists.
   */
  private final Provider<CameraDao> cameraDaoProvider;

  private final Provider<AgreementDao> agreementDaoProvider;

  /**
   * Like networkStatusProvider, this is a provider whose resolved ConnectionInfoProvider value is
   * what newInstance receives.
   */
  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  /**
   * Last in every list, so in get() it is resolved after all others. It is never reached if an
   * earlier provider throws.
   */
  private final Provider<SyncCurrentLocationUseCase> syncCurrentLocationUseCaseProvider;

  /**
   * Only stores the 44 providers; it calls none of them and checks none for null. A null provider
   * is kept as is. In get() it causes a NullPointerException when get() is called on it, or, for
   * the ten forwarded providers, it reaches CameraDependenciesImpl as null.
   */
  public CameraDependenciesImpl_Factory(Provider<Context> contextProvider,
      Provider<Router> routerProvider, Provider<Gson> gsonProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<RestExceptionHandler> exceptionHandlerProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsHolderProvider,
      Provider<ToastEventsHolder> toastEventsHolderProvider,
      Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<WifiRepository> wifiRepositoryProvider, Provider<AuthApi> authApiProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<GetRemoteMessages> getRemoteMessagesProvider, Provider<HomeApi> homeApiProvider,
      Provider<EntityNameApi> entityNameApiProvider, Provider<DevicesApi> devicesApiProvider,
      Provider<HelpApi> helpApiProvider, Provider<PushApi> pushApiProvider,
      Provider<SosApi> sosApiProvider, Provider<ProfileApi> profileApiProvider,
      Provider<EnablementPlatformApi> enablementPlatformApiProvider,
      Provider<SolutionsApi> solutionsApiProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<GlideApi> glideApiProvider, Provider<LogsManager> logsManagerProvider,
      Provider<ImageSaver> imageSaverProvider, Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<CoroutineDispatcher> idDispatcherProvider, Provider<CameraDao> cameraDaoProvider,
      Provider<AgreementDao> agreementDaoProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<SyncCurrentLocationUseCase> syncCurrentLocationUseCaseProvider) {
    // Only references are assigned. The same provider objects serve every later get() call.
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.scopeProvider = scopeProvider;
    this.snackbarEventsHolderProvider = snackbarEventsHolderProvider;
    this.toastEventsHolderProvider = toastEventsHolderProvider;
    this.copyToClipboardHandlerProvider = copyToClipboardHandlerProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
    this.authApiProvider = authApiProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.getRemoteMessagesProvider = getRemoteMessagesProvider;
    this.homeApiProvider = homeApiProvider;
    this.entityNameApiProvider = entityNameApiProvider;
    this.devicesApiProvider = devicesApiProvider;
    this.helpApiProvider = helpApiProvider;
    this.pushApiProvider = pushApiProvider;
    this.sosApiProvider = sosApiProvider;
    this.profileApiProvider = profileApiProvider;
    this.enablementPlatformApiProvider = enablementPlatformApiProvider;
    this.solutionsApiProvider = solutionsApiProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.glideApiProvider = glideApiProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageSaverProvider = imageSaverProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.retrofitProvider = retrofitProvider;
    this.changeBaseUrlInterceptorProvider = changeBaseUrlInterceptorProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
    this.idDispatcherProvider = idDispatcherProvider;
    this.cameraDaoProvider = cameraDaoProvider;
    this.agreementDaoProvider = agreementDaoProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.syncCurrentLocationUseCaseProvider = syncCurrentLocationUseCaseProvider;
  }

  /**
   * Resolves providers and builds one new instance. Java evaluates the arguments left to right, so
   * contextProvider is resolved first and syncCurrentLocationUseCaseProvider last. If any get()
   * throws, the later providers are not asked and no instance is created. Of the 44 arguments, 34
   * are resolved values and 10 are the provider fields themselves, at positions 22 to 30 and 32,
   * matching newInstance's mixed signature.
   */
  @Override
  public CameraDependenciesImpl get() {
    // Each call resolves all 34 eager providers again. Whether that yields new or shared objects
    // depends on those providers, not on this line.
    return newInstance(contextProvider.get(), routerProvider.get(), gsonProvider.get(), resourcesProvider.get(), exceptionHandlerProvider.get(), scopeProvider.get(), snackbarEventsHolderProvider.get(), toastEventsHolderProvider.get(), copyToClipboardHandlerProvider.get(), permissionRequesterProvider.get(), devicesRepositoryProvider.get(), wifiRepositoryProvider.get(), authApiProvider.get(), analyticsEventTrackerProvider.get(), authRepositoryProvider.get(), roomsRepositoryProvider.get(), locationsRepositoryProvider.get(), enablementPlatformRepositoryProvider.get(), appConfigProvider.get(), featureToggleProvider.get(), getRemoteMessagesProvider.get(), homeApiProvider, entityNameApiProvider, devicesApiProvider, helpApiProvider, pushApiProvider, sosApiProvider, profileApiProvider, enablementPlatformApiProvider, solutionsApiProvider, onboardingRepositoryProvider.get(), glideApiProvider, logsManagerProvider.get(), imageSaverProvider.get(), networkStatusProvider.get(), retrofitProvider.get(), changeBaseUrlInterceptorProvider.get(), featuresPreferencesStoreProvider.get(), socketEventRepositoryProvider.get(), idDispatcherProvider.get(), cameraDaoProvider.get(), agreementDaoProvider.get(), connectionInfoProvider.get(), syncCurrentLocationUseCaseProvider.get());
  }

  /**
   * A static alternative to the constructor with the identical parameter list. It forwards the
   * providers unchanged and, like the constructor, resolves none of them.
   */
  public static CameraDependenciesImpl_Factory create(Provider<Context> contextProvider,
      Provider<Router> routerProvider, Provider<Gson> gsonProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<RestExceptionHandler> exceptionHandlerProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsHolderProvider,
      Provider<ToastEventsHolder> toastEventsHolderProvider,
      Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<WifiRepository> wifiRepositoryProvider, Provider<AuthApi> authApiProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<GetRemoteMessages> getRemoteMessagesProvider, Provider<HomeApi> homeApiProvider,
      Provider<EntityNameApi> entityNameApiProvider, Provider<DevicesApi> devicesApiProvider,
      Provider<HelpApi> helpApiProvider, Provider<PushApi> pushApiProvider,
      Provider<SosApi> sosApiProvider, Provider<ProfileApi> profileApiProvider,
      Provider<EnablementPlatformApi> enablementPlatformApiProvider,
      Provider<SolutionsApi> solutionsApiProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<GlideApi> glideApiProvider, Provider<LogsManager> logsManagerProvider,
      Provider<ImageSaver> imageSaverProvider, Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<CoroutineDispatcher> idDispatcherProvider, Provider<CameraDao> cameraDaoProvider,
      Provider<AgreementDao> agreementDaoProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<SyncCurrentLocationUseCase> syncCurrentLocationUseCaseProvider) {
    // Returns a new factory on each call; nothing here caches factories.
    return new CameraDependenciesImpl_Factory(contextProvider, routerProvider, gsonProvider, resourcesProvider, exceptionHandlerProvider, scopeProvider, snackbarEventsHolderProvider, toastEventsHolderProvider, copyToClipboardHandlerProvider, permissionRequesterProvider, devicesRepositoryProvider, wifiRepositoryProvider, authApiProvider, analyticsEventTrackerProvider, authRepositoryProvider, roomsRepositoryProvider, locationsRepositoryProvider, enablementPlatformRepositoryProvider, appConfigProvider, featureToggleProvider, getRemoteMessagesProvider, homeApiProvider, entityNameApiProvider, devicesApiProvider, helpApiProvider, pushApiProvider, sosApiProvider, profileApiProvider, enablementPlatformApiProvider, solutionsApiProvider, onboardingRepositoryProvider, glideApiProvider, logsManagerProvider, imageSaverProvider, networkStatusProvider, retrofitProvider, changeBaseUrlInterceptorProvider, featuresPreferencesStoreProvider, socketEventRepositoryProvider, idDispatcherProvider, cameraDaoProvider, agreementDaoProvider, connectionInfoProvider, syncCurrentLocationUseCaseProvider);
  }

  /**
   * Builds an instance from already resolved values without reading any field, so it can be called
   * without a factory. It still takes the nine API dependencies and GlideApi as providers, so a
   * caller on this path must pass Provider objects for those ten.
   */
  public static CameraDependenciesImpl newInstance(Context context, Router router, Gson gson,
      ResourcesProvider resourcesProvider, RestExceptionHandler exceptionHandler,
      CoroutineScope scope, SnackbarEventsEmitter snackbarEventsEmitter,
      ToastEventsHolder toastEventsHolder, CopyToClipboardHandler copyToClipboardHandler,
      PermissionRequester permissionRequester, DevicesRepository devicesRepository,
      WifiRepository wifiRepository, AuthApi authApi, AnalyticsEventTracker analyticsEventTracker,
      AuthenticationRepository authRepository, RoomsRepository roomsRepository,
      LocationsRepository locationsRepository,
      EnablementPlatformRepository enablementPlatformRepository, AppConfig appConfig,
      FeatureToggle featureToggle, GetRemoteMessages getRemoteMessages, Provider<HomeApi> homeApiProvider,
      Provider<EntityNameApi> entityNameApiProvider, Provider<DevicesApi> devicesApiProvider,
      Provider<HelpApi> helpApiProvider, Provider<PushApi> pushApiProvider,
      Provider<SosApi> sosApiProvider, Provider<ProfileApi> profileApiProvider,
      Provider<EnablementPlatformApi> enablementPlatformApiProvider,
      Provider<SolutionsApi> solutionsApiProvider, OnboardingRepository onboardingRepository,
      Provider<GlideApi> glideApiProvider, LogsManager logsManager, ImageSaver imageSaver,
      NetworkStatusProvider networkStatusProvider, Retrofit retrofit,
      ChangeBaseUrlInterceptor changeBaseUrlInterceptor,
      FeaturesPreferencesStore featuresPreferencesStore,
      SocketEventRepository socketEventRepository, CoroutineDispatcher dispatcher,
      CameraDao cameraDao, AgreementDao agreementDao, ConnectionInfoProvider connectionInfoProvider,
      SyncCurrentLocationUseCase syncCurrentLocationUseCase) {
    // Passes all 44 arguments to the CameraDependenciesImpl constructor in the order they arrive.
    // Adding or removing a dependency means changing the fields, the constructor, create, get,
    // this signature and this call together.
    return new CameraDependenciesImpl(context, router, gson, resourcesProvider, exceptionHandler, scope, snackbarEventsEmitter, toastEventsHolder, copyToClipboardHandler, permissionRequester, devicesRepository, wifiRepository, authApi, analyticsEventTracker, authRepository, roomsRepository, locationsRepository, enablementPlatformRepository, appConfig, featureToggle, getRemoteMessages, homeApiProvider, entityNameApiProvider, devicesApiProvider, helpApiProvider, pushApiProvider, sosApiProvider, profileApiProvider, enablementPlatformApiProvider, solutionsApiProvider, onboardingRepository, glideApiProvider, logsManager, imageSaver, networkStatusProvider, retrofit, changeBaseUrlInterceptor, featuresPreferencesStore, socketEventRepository, dispatcher, cameraDao, agreementDao, connectionInfoProvider, syncCurrentLocationUseCase);
  }
}
