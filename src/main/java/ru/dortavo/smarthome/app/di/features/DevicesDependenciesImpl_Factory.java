/*
 * Builds a DevicesDependenciesImpl from thirty-nine injected providers, in the shape the Dagger
 * Factory interface expects. The constructor and create only store the providers. get is where
 * work happens: it resolves most providers to instances, forwards the ten feature API and Glide
 * providers unresolved, and hands everything to newInstance. newInstance calls the
 * DevicesDependenciesImpl constructor with the same arguments in the same order. There is no
 * shared mutable state; every field is final and set once at construction.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao;
import ru.dortavo.smarthome.core.database.device.DeviceDao;
import ru.dortavo.smarthome.core.database.firmware.FirmwareDao;
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao;
import ru.dortavo.smarthome.core.domain.repository.ConnectRepository;
import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler;
import ru.dortavo.smarthome.core.ui.glide.GlideApi;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionChecker;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsEmitter;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.entityname.EntityNameApi;
import ru.dortavo.smarthome.features.help.HelpApi;
import ru.dortavo.smarthome.features.home.HomeApi;
import ru.dortavo.smarthome.features.location.LocationApi;
import ru.dortavo.smarthome.features.notifications.NotificationsApi;
import ru.dortavo.smarthome.features.push.PushApi;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
import ru.dortavo.smarthome.features.security.SecuritySettingsApi;
import ru.dortavo.smarthome.features.solutions.SolutionsApi;

/**
 * Factory whose get call yields a new DevicesDependenciesImpl each time, assembled from the
 * providers captured at construction; it caches nothing, so any reuse of one instance has to come
 * from whoever wraps this factory.
 */
public final class DevicesDependenciesImpl_Factory implements Factory<DevicesDependenciesImpl> {
  /**
   * Each field keeps the Provider it was given rather than a resolved value, so nothing is created
   * until get runs. A null provider is not caught here and only fails, with a
   * NullPointerException, when get dereferences it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<PermissionRequester> permissionRequesterProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  private final Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider;

  private final Provider<ToastEventsEmitter> toastEventsEmitterProvider;

  private final Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider;

  private final Provider<SuggestionsRepository> suggestionsRepositoryProvider;

  private final Provider<RestExceptionHandler> restExceptionHandlerProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * Holds whichever CoroutineDispatcher the graph binds for this slot; get resolves it and
   * newInstance passes it on as the ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<GetRemoteMessages> getRemoteMessagesProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  /**
   * This provider and the next eight, up to helpApiProvider, are never resolved by this factory;
   * get hands the Provider objects themselves to newInstance, so no AuthApi through HelpApi
   * instance is built while the dependencies object is assembled.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<HomeApi> homeApiProvider;

  private final Provider<CameraApi> cameraApiProvider;

  private final Provider<LocationApi> locationApiProvider;

  private final Provider<NotificationsApi> notificationsApiProvider;

  private final Provider<EntityNameApi> entityNameApiProvider;

  private final Provider<SolutionsApi> solutionsApiProvider;

  private final Provider<SecuritySettingsApi> securitySettingsApiProvider;

  private final Provider<HelpApi> helpApiProvider;

  /**
   * Unlike the feature API providers around it, this one is resolved in get, so a PushApi instance
   * must be obtainable at the moment DevicesDependenciesImpl is built.
   */
  private final Provider<PushApi> pushApiProvider;

  /**
   * Forwarded unresolved like the feature API providers, so a GlideApi is produced only when the
   * receiving object calls get on it.
   */
  private final Provider<GlideApi> glideApiProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DeviceCategoryDao> deviceCategoryDaoProvider;

  /**
   * The field and parameter are named partnersDao while the type is EnabledPartnersDao; the value
   * is matched by position, not name, and lands in the partnersDao parameter of newInstance.
   */
  private final Provider<EnabledPartnersDao> partnersDaoProvider;

  private final Provider<FirmwareDao> firmwareDaoProvider;

  private final Provider<ConnectRepository> connectRepositoryProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<AppConfigRest> appConfigRestProvider;

  /**
   * Only copies each argument into its field, with no validation and no provider calls, so
   * building the factory has no side effects and cannot fail on a provider that would fail later.
   */
  public DevicesDependenciesImpl_Factory(Provider<Context> contextProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Retrofit> retrofitProvider, Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider,
      Provider<ToastEventsEmitter> toastEventsEmitterProvider,
      Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider,
      Provider<SuggestionsRepository> suggestionsRepositoryProvider,
      Provider<RestExceptionHandler> restExceptionHandlerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<AppConfig> appConfigProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetRemoteMessages> getRemoteMessagesProvider,
      Provider<PermissionChecker> permissionCheckerProvider, Provider<AuthApi> authApiProvider,
      Provider<HomeApi> homeApiProvider, Provider<CameraApi> cameraApiProvider,
      Provider<LocationApi> locationApiProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<EntityNameApi> entityNameApiProvider, Provider<SolutionsApi> solutionsApiProvider,
      Provider<SecuritySettingsApi> securitySettingsApiProvider,
      Provider<HelpApi> helpApiProvider, Provider<PushApi> pushApiProvider,
      Provider<GlideApi> glideApiProvider, Provider<LogsManager> logsManagerProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DeviceCategoryDao> deviceCategoryDaoProvider,
      Provider<EnabledPartnersDao> partnersDaoProvider, Provider<FirmwareDao> firmwareDaoProvider,
      Provider<ConnectRepository> connectRepositoryProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<AppConfigRest> appConfigRestProvider) {
    // Assignments follow parameter order one for one; a swapped pair of same-typed providers would
    // compile only if the generic types matched, and none do here, so a misassignment would show
    // up as a compile error.
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.retrofitProvider = retrofitProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
    this.snackbarEventsEmitterProvider = snackbarEventsEmitterProvider;
    this.toastEventsEmitterProvider = toastEventsEmitterProvider;
    this.copyToClipboardHandlerProvider = copyToClipboardHandlerProvider;
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
    this.restExceptionHandlerProvider = restExceptionHandlerProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.getRemoteMessagesProvider = getRemoteMessagesProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.authApiProvider = authApiProvider;
    this.homeApiProvider = homeApiProvider;
    this.cameraApiProvider = cameraApiProvider;
    this.locationApiProvider = locationApiProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.entityNameApiProvider = entityNameApiProvider;
    this.solutionsApiProvider = solutionsApiProvider;
    this.securitySettingsApiProvider = securitySettingsApiProvider;
    this.helpApiProvider = helpApiProvider;
    this.pushApiProvider = pushApiProvider;
    this.glideApiProvider = glideApiProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.deviceCategoryDaoProvider = deviceCategoryDaoProvider;
    this.partnersDaoProvider = partnersDaoProvider;
    this.firmwareDaoProvider = firmwareDaoProvider;
    this.connectRepositoryProvider = connectRepositoryProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.appConfigRestProvider = appConfigRestProvider;
  }

  /**
   * Argument expressions are evaluated left to right, so the providers are called in the listed
   * order. If one throws, the ones to its left have already run, and no DevicesDependenciesImpl is
   * created.
   */
  @Override
  public DevicesDependenciesImpl get() {
    // Of the thirty-nine providers, twenty-nine are resolved here with get and ten are passed
    // through as Provider objects. Those ten are authApiProvider through helpApiProvider, which is
    // nine, plus glideApiProvider. pushApiProvider, which sits between helpApiProvider and
    // glideApiProvider, is resolved. The mix must match the newInstance signature exactly;
    // changing a parameter there from an instance to a Provider, or back, requires changing the
    // matching argument here.
    return newInstance(contextProvider.get(), resourcesProvider.get(), routerProvider.get(), analyticsEventTrackerProvider.get(), retrofitProvider.get(), roomsRepositoryProvider.get(), permissionRequesterProvider.get(), socketEventRepositoryProvider.get(), snackbarEventsEmitterProvider.get(), toastEventsEmitterProvider.get(), copyToClipboardHandlerProvider.get(), suggestionsRepositoryProvider.get(), restExceptionHandlerProvider.get(), networkStatusProvider.get(), appConfigProvider.get(), featureToggleProvider.get(), ioDispatcherProvider.get(), getRemoteMessagesProvider.get(), permissionCheckerProvider.get(), authApiProvider, homeApiProvider, cameraApiProvider, locationApiProvider, notificationsApiProvider, entityNameApiProvider, solutionsApiProvider, securitySettingsApiProvider, helpApiProvider, pushApiProvider.get(), glideApiProvider, logsManagerProvider.get(), featuresPreferencesStoreProvider.get(), deviceDaoProvider.get(), deviceCategoryDaoProvider.get(), partnersDaoProvider.get(), firmwareDaoProvider.get(), connectRepositoryProvider.get(), connectionInfoProvider.get(), appConfigRestProvider.get());
  }

  /**
   * Static entry point that simply constructs the factory from the same thirty-nine providers in
   * the same order. It resolves nothing, so calling it early in graph setup creates no dependency
   * instances.
   */
  public static DevicesDependenciesImpl_Factory create(Provider<Context> contextProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Retrofit> retrofitProvider, Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider,
      Provider<ToastEventsEmitter> toastEventsEmitterProvider,
      Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider,
      Provider<SuggestionsRepository> suggestionsRepositoryProvider,
      Provider<RestExceptionHandler> restExceptionHandlerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<AppConfig> appConfigProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetRemoteMessages> getRemoteMessagesProvider,
      Provider<PermissionChecker> permissionCheckerProvider, Provider<AuthApi> authApiProvider,
      Provider<HomeApi> homeApiProvider, Provider<CameraApi> cameraApiProvider,
      Provider<LocationApi> locationApiProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<EntityNameApi> entityNameApiProvider, Provider<SolutionsApi> solutionsApiProvider,
      Provider<SecuritySettingsApi> securitySettingsApiProvider,
      Provider<HelpApi> helpApiProvider, Provider<PushApi> pushApiProvider,
      Provider<GlideApi> glideApiProvider, Provider<LogsManager> logsManagerProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DeviceCategoryDao> deviceCategoryDaoProvider,
      Provider<EnabledPartnersDao> partnersDaoProvider, Provider<FirmwareDao> firmwareDaoProvider,
      Provider<ConnectRepository> connectRepositoryProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<AppConfigRest> appConfigRestProvider) {
    // Forwards every provider positionally to the constructor; the list must stay in step with the
    // constructor's parameter order and with the field list.
    return new DevicesDependenciesImpl_Factory(contextProvider, resourcesProvider, routerProvider, analyticsEventTrackerProvider, retrofitProvider, roomsRepositoryProvider, permissionRequesterProvider, socketEventRepositoryProvider, snackbarEventsEmitterProvider, toastEventsEmitterProvider, copyToClipboardHandlerProvider, suggestionsRepositoryProvider, restExceptionHandlerProvider, networkStatusProvider, appConfigProvider, featureToggleProvider, ioDispatcherProvider, getRemoteMessagesProvider, permissionCheckerProvider, authApiProvider, homeApiProvider, cameraApiProvider, locationApiProvider, notificationsApiProvider, entityNameApiProvider, solutionsApiProvider, securitySettingsApiProvider, helpApiProvider, pushApiProvider, glideApiProvider, logsManagerProvider, featuresPreferencesStoreProvider, deviceDaoProvider, deviceCategoryDaoProvider, partnersDaoProvider, firmwareDaoProvider, connectRepositoryProvider, connectionInfoProvider, appConfigRestProvider);
  }

  /**
   * Builds the dependencies object directly from ready values and the ten pass-through providers,
   * bypassing this factory's stored providers. Callers that already hold the instances can use it
   * without creating a factory. Its parameter order defines the order get must produce.
   */
  public static DevicesDependenciesImpl newInstance(Context context,
      ResourcesProvider resourcesProvider, Router router,
      AnalyticsEventTracker analyticsEventTracker, Retrofit retrofit,
      RoomsRepository roomsRepository, PermissionRequester permissionRequester,
      SocketEventRepository socketEventRepository, SnackbarEventsEmitter snackbarEventsEmitter,
      ToastEventsEmitter toastEventsEmitter, CopyToClipboardHandler copyToClipboardHandler,
      SuggestionsRepository suggestionsRepository, RestExceptionHandler restExceptionHandler,
      NetworkStatusProvider networkStatusProvider, AppConfig appConfig,
      FeatureToggle featureToggle, CoroutineDispatcher ioDispatcher,
      GetRemoteMessages getRemoteMessages, PermissionChecker permissionChecker,
      Provider<AuthApi> authApiProvider, Provider<HomeApi> homeApiProvider,
      Provider<CameraApi> cameraApiProvider, Provider<LocationApi> locationApiProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<EntityNameApi> entityNameApiProvider, Provider<SolutionsApi> solutionsApiProvider,
      Provider<SecuritySettingsApi> securitySettingsApiProvider,
      Provider<HelpApi> helpApiProvider, PushApi pushApi, Provider<GlideApi> glideApiProvider,
      LogsManager logsManager, FeaturesPreferencesStore featuresPreferencesStore,
      DeviceDao deviceDao, DeviceCategoryDao deviceCategoryDao, EnabledPartnersDao partnersDao,
      FirmwareDao firmwareDao, ConnectRepository connectRepository,
      ConnectionInfoProvider connectionInfoProvider, AppConfigRest appConfigRest) {
    // Passes each argument straight to the DevicesDependenciesImpl constructor in the order
    // received, without copying, wrapping or checking for null.
    return new DevicesDependenciesImpl(context, resourcesProvider, router, analyticsEventTracker, retrofit, roomsRepository, permissionRequester, socketEventRepository, snackbarEventsEmitter, toastEventsEmitter, copyToClipboardHandler, suggestionsRepository, restExceptionHandler, networkStatusProvider, appConfig, featureToggle, ioDispatcher, getRemoteMessages, permissionChecker, authApiProvider, homeApiProvider, cameraApiProvider, locationApiProvider, notificationsApiProvider, entityNameApiProvider, solutionsApiProvider, securitySettingsApiProvider, helpApiProvider, pushApi, glideApiProvider, logsManager, featuresPreferencesStore, deviceDao, deviceCategoryDao, partnersDao, firmwareDao, connectRepository, connectionInfoProvider, appConfigRest);
  }
}
