/*
 * Builds AppViewModel instances from thirty-two javax.inject providers held in fields. get()
 * resolves most of them and passes six API providers through unresolved. It then calls the static
 * newInstance to run the AppViewModel constructor, and only after that sets the router and logs
 * manager through BaseViewModel_MembersInjector. create is a static shortcut to the constructor.
 * newInstance can be called without any providers, but then the caller must set the router and
 * logs manager itself, as AppViewModel_MembersInjector does.
 */
package ru.dortavo.smarthome.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.dortavo.smarthome.app.domain.usecase.HandleUnprocessableEntityErrors;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.HandleSocketEvents;
import ru.dortavo.smarthome.core.socket.data.WebSocketManager;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolder;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeviceFirmwareUpdateListenerUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.TrackIncomingCallsSocketEventUseCase;
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi;
import ru.dortavo.smarthome.features.help.HelpApi;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.push.domain.PushRepository;
import ru.dortavo.smarthome.features.sos.SosApi;
import ru.dortavo.smarthome.features.sos.domain.SosSdkSettingsRepository;
import ru.dortavo.smarthome.features.update.UpdateAppApi;

/**
 * Implements dagger.internal.Factory, so whoever holds this object asks it for an AppViewModel
 * through get(). The factory keeps no instance and caches nothing between calls.
 */
public final class AppViewModel_Factory implements Factory<AppViewModel> {
  /**
   * Each field holds a provider, not a value, so building the factory looks nothing up; every
   * lookup happens inside get().
   */
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<SnackbarEventsHolder> snackbarEventsHolderProvider;

  private final Provider<ToastEventsHolder> toastEventsHolderProvider;

  private final Provider<HandleSocketEvents> handleSocketEventsProvider;

  private final Provider<TrackIncomingCallsSocketEventUseCase> trackIncomingCallsProvider;

  private final Provider<RestExceptionHandler> exceptionHandlerProvider;

  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider;

  private final Provider<WebSocketManager> webSocketManagerProvider;

  /**
   * This provider and the five after it (sos, update app, help, camera, enablement platform) reach
   * AppViewModel as Provider objects rather than resolved values. get() does not call get() on
   * them, so the view model decides when, or whether, to obtain those APIs.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<SosApi> sosApiProvider;

  private final Provider<UpdateAppApi> updateAppApiProvider;

  private final Provider<HelpApi> helpApiProvider;

  private final Provider<CameraApi> cameraApiProvider;

  private final Provider<EnablementPlatformApi> enablementPlatformApiProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DevelopmentConfigChanger> developmentConfigChangerProvider;

  private final Provider<HandleUnprocessableEntityErrors> handleUnprocessableEntityErrorsProvider;

  private final Provider<DeviceFirmwareUpdateListenerUseCase> deviceFirmwareUpdateListenerUseCaseProvider;

  private final Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DoorOpenerCallRepository> doorOpenerCallRepositoryProvider;

  private final Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  /**
   * The router and logs manager are not constructor arguments. get() sets them on the finished
   * instance through BaseViewModel_MembersInjector.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores every provider as given, with no null checks. A null provider is kept as is and fails
   * only later, in get() or wherever it is first dereferenced.
   */
  public AppViewModel_Factory(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<SnackbarEventsHolder> snackbarEventsHolderProvider,
      Provider<ToastEventsHolder> toastEventsHolderProvider,
      Provider<HandleSocketEvents> handleSocketEventsProvider,
      Provider<TrackIncomingCallsSocketEventUseCase> trackIncomingCallsProvider,
      Provider<RestExceptionHandler> exceptionHandlerProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider,
      Provider<WebSocketManager> webSocketManagerProvider, Provider<AuthApi> authApiProvider,
      Provider<SosApi> sosApiProvider, Provider<UpdateAppApi> updateAppApiProvider,
      Provider<HelpApi> helpApiProvider, Provider<CameraApi> cameraApiProvider,
      Provider<EnablementPlatformApi> enablementPlatformApiProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<AppConfig> appConfigProvider,
      Provider<DevelopmentConfigChanger> developmentConfigChangerProvider,
      Provider<HandleUnprocessableEntityErrors> handleUnprocessableEntityErrorsProvider,
      Provider<DeviceFirmwareUpdateListenerUseCase> deviceFirmwareUpdateListenerUseCaseProvider,
      Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DoorOpenerCallRepository> doorOpenerCallRepositoryProvider,
      Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // The constructor only assigns fields and calls none of the providers, so creating the factory
    // cannot fail because of a faulty dependency.
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.snackbarEventsHolderProvider = snackbarEventsHolderProvider;
    this.toastEventsHolderProvider = toastEventsHolderProvider;
    this.handleSocketEventsProvider = handleSocketEventsProvider;
    this.trackIncomingCallsProvider = trackIncomingCallsProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.changeBaseUrlInterceptorProvider = changeBaseUrlInterceptorProvider;
    this.webSocketManagerProvider = webSocketManagerProvider;
    this.authApiProvider = authApiProvider;
    this.sosApiProvider = sosApiProvider;
    this.updateAppApiProvider = updateAppApiProvider;
    this.helpApiProvider = helpApiProvider;
    this.cameraApiProvider = cameraApiProvider;
    this.enablementPlatformApiProvider = enablementPlatformApiProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.appConfigProvider = appConfigProvider;
    this.developmentConfigChangerProvider = developmentConfigChangerProvider;
    this.handleUnprocessableEntityErrorsProvider = handleUnprocessableEntityErrorsProvider;
    this.deviceFirmwareUpdateListenerUseCaseProvider = deviceFirmwareUpdateListenerUseCaseProvider;
    this.changeCurrentLocationUseCaseProvider = changeCurrentLocationUseCaseProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.doorOpenerCallRepositoryProvider = doorOpenerCallRepositoryProvider;
    this.sosSdkSettingsRepositoryProvider = sosSdkSettingsRepositoryProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AppViewModel get() {
    // Java evaluates the arguments left to right, so the twenty-four eager providers are each
    // asked once per call, in parameter order. The six API providers, arguments fourteen to
    // nineteen, are passed as themselves. Each call builds a new AppViewModel. Whether the
    // resolved dependencies are shared between instances depends on how those providers are
    // scoped, not on this class.
    AppViewModel instance = newInstance(locationsRepositoryProvider.get(), socketEventRepositoryProvider.get(), networkStatusProvider.get(), snackbarEventsHolderProvider.get(), toastEventsHolderProvider.get(), handleSocketEventsProvider.get(), trackIncomingCallsProvider.get(), exceptionHandlerProvider.get(), identityTokenRepositoryProvider.get(), pushRepositoryProvider.get(), devicesRepositoryProvider.get(), changeBaseUrlInterceptorProvider.get(), webSocketManagerProvider.get(), authApiProvider, sosApiProvider, updateAppApiProvider, helpApiProvider, cameraApiProvider, enablementPlatformApiProvider, featureToggleProvider.get(), appConfigProvider.get(), developmentConfigChangerProvider.get(), handleUnprocessableEntityErrorsProvider.get(), deviceFirmwareUpdateListenerUseCaseProvider.get(), changeCurrentLocationUseCaseProvider.get(), analyticsEventTrackerProvider.get(), resourcesProvider.get(), doorOpenerCallRepositoryProvider.get(), sosSdkSettingsRepositoryProvider.get(), featuresPreferencesStoreProvider.get());
    // Runs after the constructor has returned, so the router and logs manager cannot be relied on
    // inside the AppViewModel constructor. They cannot be set earlier because the instance does
    // not exist until newInstance returns.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // If this provider throws, the instance with its router already set is discarded and the
    // exception leaves get().
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The returned view model has all thirty-two dependencies in place: twenty-four as values, six
    // as providers and two injected as members afterwards.
    return instance;
  }

  /**
   * Static entry point that forwards its thirty-two providers, in the same order, to the
   * constructor and returns a new factory. It adds no validation or caching.
   */
  public static AppViewModel_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<SnackbarEventsHolder> snackbarEventsHolderProvider,
      Provider<ToastEventsHolder> toastEventsHolderProvider,
      Provider<HandleSocketEvents> handleSocketEventsProvider,
      Provider<TrackIncomingCallsSocketEventUseCase> trackIncomingCallsProvider,
      Provider<RestExceptionHandler> exceptionHandlerProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ChangeBaseUrlInterceptor> changeBaseUrlInterceptorProvider,
      Provider<WebSocketManager> webSocketManagerProvider, Provider<AuthApi> authApiProvider,
      Provider<SosApi> sosApiProvider, Provider<UpdateAppApi> updateAppApiProvider,
      Provider<HelpApi> helpApiProvider, Provider<CameraApi> cameraApiProvider,
      Provider<EnablementPlatformApi> enablementPlatformApiProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<AppConfig> appConfigProvider,
      Provider<DevelopmentConfigChanger> developmentConfigChangerProvider,
      Provider<HandleUnprocessableEntityErrors> handleUnprocessableEntityErrorsProvider,
      Provider<DeviceFirmwareUpdateListenerUseCase> deviceFirmwareUpdateListenerUseCaseProvider,
      Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DoorOpenerCallRepository> doorOpenerCallRepositoryProvider,
      Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AppViewModel_Factory(locationsRepositoryProvider, socketEventRepositoryProvider, networkStatusProvider, snackbarEventsHolderProvider, toastEventsHolderProvider, handleSocketEventsProvider, trackIncomingCallsProvider, exceptionHandlerProvider, identityTokenRepositoryProvider, pushRepositoryProvider, devicesRepositoryProvider, changeBaseUrlInterceptorProvider, webSocketManagerProvider, authApiProvider, sosApiProvider, updateAppApiProvider, helpApiProvider, cameraApiProvider, enablementPlatformApiProvider, featureToggleProvider, appConfigProvider, developmentConfigChangerProvider, handleUnprocessableEntityErrorsProvider, deviceFirmwareUpdateListenerUseCaseProvider, changeCurrentLocationUseCaseProvider, analyticsEventTrackerProvider, resourcesProvider, doorOpenerCallRepositoryProvider, sosSdkSettingsRepositoryProvider, featuresPreferencesStoreProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds an AppViewModel from already-resolved values plus the six API providers, in the
   * argument order of the AppViewModel constructor. It does not inject the router or logs manager.
   * A caller using it directly must follow up with AppViewModel_MembersInjector.injectMembers or
   * the two BaseViewModel_MembersInjector calls, as get() does.
   */
  public static AppViewModel newInstance(LocationsRepository locationsRepository,
      SocketEventRepository socketEventRepository, NetworkStatusProvider networkStatusProvider,
      SnackbarEventsHolder snackbarEventsHolder, ToastEventsHolder toastEventsHolder,
      HandleSocketEvents handleSocketEvents,
      TrackIncomingCallsSocketEventUseCase trackIncomingCallsSocketEventUseCase,
      RestExceptionHandler exceptionHandler, IdentityTokenRepository identityTokenRepository,
      PushRepository pushRepository, DevicesRepository devicesRepository,
      ChangeBaseUrlInterceptor changeBaseUrlInterceptor, WebSocketManager webSocketManager,
      Provider<AuthApi> authApiProvider, Provider<SosApi> sosApiProvider,
      Provider<UpdateAppApi> updateAppApiProvider, Provider<HelpApi> helpApiProvider,
      Provider<CameraApi> cameraApiProvider,
      Provider<EnablementPlatformApi> enablementPlatformApiProvider,
      FeatureToggle featureToggle, AppConfig appConfig,
      DevelopmentConfigChanger developmentConfigChanger,
      HandleUnprocessableEntityErrors handleUnprocessableEntityErrors,
      DeviceFirmwareUpdateListenerUseCase deviceFirmwareUpdateListenerUseCase,
      ChangeCurrentLocationUseCase changeCurrentLocationUseCase,
      AnalyticsEventTracker analyticsEventTracker, ResourcesProvider resourcesProvider,
      DoorOpenerCallRepository doorOpenerCallRepository,
      SosSdkSettingsRepository sosSdkSettingsRepository,
      FeaturesPreferencesStore featuresPreferencesStore) {
    return new AppViewModel(locationsRepository, socketEventRepository, networkStatusProvider, snackbarEventsHolder, toastEventsHolder, handleSocketEvents, trackIncomingCallsSocketEventUseCase, exceptionHandler, identityTokenRepository, pushRepository, devicesRepository, changeBaseUrlInterceptor, webSocketManager, authApiProvider, sosApiProvider, updateAppApiProvider, helpApiProvider, cameraApiProvider, enablementPlatformApiProvider, featureToggle, appConfig, developmentConfigChanger, handleUnprocessableEntityErrors, deviceFirmwareUpdateListenerUseCase, changeCurrentLocationUseCase, analyticsEventTracker, resourcesProvider, doorOpenerCallRepository, sosSdkSettingsRepository, featuresPreferencesStore);
  }
}
