/*
 * Assembles CurrentLocationDevicesContentHolder from nineteen providers. Eighteen of them feed the
 * constructor: location, camera, device and integration repositories, several use cases, mappers,
 * feature toggle and preferences, a coroutine scope and a dispatcher. The nineteenth supplies the
 * logs manager, which is set after construction through the base content holder's member injector.
 * The factory keeps only providers, so nothing is resolved until get(). Each get() call queries
 * all nineteen providers in declaration order before returning the holder.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.DevicePreviewUiMapper;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;

public final class CurrentLocationDevicesContentHolder_Factory implements Factory<CurrentLocationDevicesContentHolder> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<SyncCurrentLocationUseCase> syncCurrentLocationProvider;

  /**
   * Unlike the view model factories in this package, the router here is a constructor argument;
   * get() performs no router member injection for this holder.
   */
  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DevicePreviewUiMapper> mapperProvider;

  /**
   * The CoroutineScope from this provider is passed into the holder as given; its lifetime is
   * decided by the binding behind the provider, not by this factory.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  private final Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<CameraScreenManager> cameraScreenManagerProvider;

  /**
   * Scope and dispatcher are supplied as two separate values and passed separately; this factory
   * does not combine them.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The only provider that does not reach the constructor; it is used solely by the member
   * injection step in get().
   */
  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the nineteen providers and calls none of them, so building the factory has no side
   * effects and every dependency is resolved later, inside get().
   */
  public CurrentLocationDevicesContentHolder_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<SyncCurrentLocationUseCase> syncCurrentLocationProvider,
      Provider<Router> routerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DevicePreviewUiMapper> mapperProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<CameraScreenManager> cameraScreenManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.syncCurrentLocationProvider = syncCurrentLocationProvider;
    this.routerProvider = routerProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.resourcesProvider = resourcesProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.appScopeProvider = appScopeProvider;
    this.changeCurrentLocationUseCaseProvider = changeCurrentLocationUseCaseProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.cameraScreenManagerProvider = cameraScreenManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CurrentLocationDevicesContentHolder get() {
    // Java evaluates these eighteen arguments left to right, so providers run in constructor
    // parameter order; if one throws, the ones after it are never called and no holder is created.
    CurrentLocationDevicesContentHolder instance = newInstance(locationsRepositoryProvider.get(), camerasRepositoryProvider.get(), syncCurrentLocationProvider.get(), routerProvider.get(), analyticsEventTrackerProvider.get(), deviceAnalyticsEventMapperProvider.get(), resourcesProvider.get(), devicesRepositoryProvider.get(), mapperProvider.get(), appScopeProvider.get(), changeCurrentLocationUseCaseProvider.get(), externalScreensProvider.get(), featureToggleProvider.get(), integrationRepositoryProvider.get(), refreshUseCaseProvider.get(), featuresPreferencesStoreProvider.get(), cameraScreenManagerProvider.get(), ioDispatcherProvider.get());
    // Needs the constructed instance, so it comes last; as a result the logs manager is not yet
    // set while the holder's constructor and initializer code run, and any failure here discards
    // the freshly built holder.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same nineteen providers in the same order as the constructor and just wraps them; no
   * provider is called here.
   */
  public static CurrentLocationDevicesContentHolder_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<SyncCurrentLocationUseCase> syncCurrentLocationProvider,
      Provider<Router> routerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DevicePreviewUiMapper> mapperProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<CameraScreenManager> cameraScreenManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CurrentLocationDevicesContentHolder_Factory(locationsRepositoryProvider, camerasRepositoryProvider, syncCurrentLocationProvider, routerProvider, analyticsEventTrackerProvider, deviceAnalyticsEventMapperProvider, resourcesProvider, devicesRepositoryProvider, mapperProvider, appScopeProvider, changeCurrentLocationUseCaseProvider, externalScreensProvider, featureToggleProvider, integrationRepositoryProvider, refreshUseCaseProvider, featuresPreferencesStoreProvider, cameraScreenManagerProvider, ioDispatcherProvider, logsManagerProvider);
  }

  /**
   * Builds the holder without the logs manager; a caller that uses this directly must follow up
   * with CurrentLocationDevicesContentHolder_MembersInjector or the member stays unset.
   */
  public static CurrentLocationDevicesContentHolder newInstance(
      LocationsRepository locationsRepository, CamerasRepository camerasRepository,
      SyncCurrentLocationUseCase syncCurrentLocationUseCase, Router router,
      AnalyticsEventTracker analyticsEventTracker, DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      ResourcesProvider resourcesProvider, DevicesRepository devicesRepository,
      DevicePreviewUiMapper mapper, CoroutineScope appScope,
      ChangeCurrentLocationUseCase changeCurrentLocationUseCase,
      DevicesDependencies.ExternalScreens externalScreens, FeatureToggle featureToggle,
      IntegrationRepository integrationRepository,
      ExternalDeviceStateRefreshUseCase refreshUseCase,
      FeaturesPreferencesStore featuresPreferencesStore, CameraScreenManager cameraScreenManager,
      CoroutineDispatcher ioDispatcher) {
    // The constructor receives exactly these eighteen values in this order; adding or removing a
    // dependency means changing the fields, both constructors, create, get and this method
    // together so the positions keep matching.
    return new CurrentLocationDevicesContentHolder(locationsRepository, camerasRepository, syncCurrentLocationUseCase, router, analyticsEventTracker, deviceAnalyticsEventMapper, resourcesProvider, devicesRepository, mapper, appScope, changeCurrentLocationUseCase, externalScreens, featureToggle, integrationRepository, refreshUseCase, featuresPreferencesStore, cameraScreenManager, ioDispatcher);
  }
}
