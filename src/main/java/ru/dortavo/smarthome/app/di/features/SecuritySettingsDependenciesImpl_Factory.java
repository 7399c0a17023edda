/*
 * Builds SecuritySettingsDependenciesImpl objects for Dagger. create stores eighteen providers,
 * and each get() call resolves every one of them before passing the results to newInstance, which
 * calls the SecuritySettingsDependenciesImpl constructor. No provider is forwarded unresolved.
 * Building one instance therefore requires all eighteen dependencies, including every repository,
 * the Retrofit object and the coroutine scope, to be obtainable at that moment. A failure in any
 * one of those get() calls aborts construction.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;

/**
 * Holds only providers, so nothing is resolved until get() runs. All eighteen fields are final and
 * set once, so the factory's bindings stay fixed for its whole life.
 */
public final class SecuritySettingsDependenciesImpl_Factory implements Factory<SecuritySettingsDependenciesImpl> {
  private final Provider<Context> contextProvider;

  /**
   * The slot type is a plain CoroutineScope, so which scope lands here is decided by whoever
   * passes this provider to create. The resolved scope is handed to the built object as its
   * appScope argument.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  /**
   * Resolved eagerly in get() like every other provider here, so a GetRemoteMessages instance must
   * exist before the settings object can be built.
   */
  private final Provider<GetRemoteMessages> getRemoteMessagesProvider;

  private final Provider<Router> routerProvider;

  /**
   * Despite its name, this field holds a Provider of ResourcesProvider. The newInstance parameter
   * of the same name is the resolved ResourcesProvider instance.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<ScriptsRepository> scriptsRepositoryProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider;

  /**
   * The Retrofit instance is fetched on every get() call. Whether repeated calls return the same
   * Retrofit object depends on that provider's scoping, not on this class.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * The last slot in the constructor, in get(), in create and in newInstance. Adding a dependency
   * means adding it at the same position in all four places.
   */
  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  /**
   * Stores each provider as given, with no null check. A null provider surfaces as a
   * NullPointerException only when get() dereferences it.
   */
  public SecuritySettingsDependenciesImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<GetRemoteMessages> getRemoteMessagesProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider) {
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
    this.getRemoteMessagesProvider = getRemoteMessagesProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.scriptsRepositoryProvider = scriptsRepositoryProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.snackbarEventsEmitterProvider = snackbarEventsEmitterProvider;
    this.retrofitProvider = retrofitProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.appConfigProvider = appConfigProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
  }

  /**
   * Each call builds a new SecuritySettingsDependenciesImpl. The eighteen get() calls run left to
   * right in the order written, so an exception from an earlier provider stops the later ones from
   * being called at all.
   */
  @Override
  public SecuritySettingsDependenciesImpl get() {
    // Arguments mirror newInstance's parameter order one for one. For example, slot 13 is
    // retrofitProvider.get() and slot 14 is featuresPreferencesStoreProvider.get(). All eighteen
    // types are distinct, so the compiler rejects any reordering.
    return newInstance(contextProvider.get(), appScopeProvider.get(), getRemoteMessagesProvider.get(), routerProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get(), locationsRepositoryProvider.get(), scriptsRepositoryProvider.get(), socketEventRepositoryProvider.get(), roomsRepositoryProvider.get(), devicesRepositoryProvider.get(), snackbarEventsEmitterProvider.get(), retrofitProvider.get(), featuresPreferencesStoreProvider.get(), logsManagerProvider.get(), featureToggleProvider.get(), appConfigProvider.get(), deviceAnalyticsEventMapperProvider.get());
  }

  /**
   * Only wraps the eighteen providers in a new factory and calls none of them, so wiring the
   * factory triggers no construction.
   */
  public static SecuritySettingsDependenciesImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<GetRemoteMessages> getRemoteMessagesProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider) {
    return new SecuritySettingsDependenciesImpl_Factory(contextProvider, appScopeProvider, getRemoteMessagesProvider, routerProvider, resourcesProvider, analyticsEventTrackerProvider, locationsRepositoryProvider, scriptsRepositoryProvider, socketEventRepositoryProvider, roomsRepositoryProvider, devicesRepositoryProvider, snackbarEventsEmitterProvider, retrofitProvider, featuresPreferencesStoreProvider, logsManagerProvider, featureToggleProvider, appConfigProvider, deviceAnalyticsEventMapperProvider);
  }

  /**
   * Receives only resolved instances, never providers, and passes them straight to the
   * SecuritySettingsDependenciesImpl constructor in the same order. Being public and static, it
   * can build an instance without a factory object.
   */
  public static SecuritySettingsDependenciesImpl newInstance(Context context,
      CoroutineScope appScope, GetRemoteMessages getRemoteMessages, Router router,
      ResourcesProvider resourcesProvider, AnalyticsEventTracker analyticsEventTracker,
      LocationsRepository locationsRepository, ScriptsRepository scriptsRepository,
      SocketEventRepository socketEventRepository, RoomsRepository roomsRepository,
      DevicesRepository devicesRepository, SnackbarEventsEmitter snackbarEventsEmitter,
      Retrofit retrofit, FeaturesPreferencesStore featuresPreferencesStore,
      LogsManager logsManager, FeatureToggle featureToggle, AppConfig appConfig,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper) {
    return new SecuritySettingsDependenciesImpl(context, appScope, getRemoteMessages, router, resourcesProvider, analyticsEventTracker, locationsRepository, scriptsRepository, socketEventRepository, roomsRepository, devicesRepository, snackbarEventsEmitter, retrofit, featuresPreferencesStore, logsManager, featureToggle, appConfig, deviceAnalyticsEventMapper);
  }
}
