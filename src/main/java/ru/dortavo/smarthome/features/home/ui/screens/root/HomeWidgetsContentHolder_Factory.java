/*
 * Builds HomeWidgetsContentHolder instances for dependency injection from fifteen providers.
 * Fourteen values go to the constructor, and the LogsManager is set on the finished holder through
 * BaseContentHolder_MembersInjector. Unlike the view model factory alongside it, this factory
 * passes the Router as a constructor argument, so the holder has it from the start and only the
 * logs manager arrives later. get builds a new holder on every call, and newInstance offers the
 * same construction from ready values without the logs manager.
 */
package ru.dortavo.smarthome.features.home.ui.screens.root;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolder;
import ru.dortavo.smarthome.features.home.HomeDependencies;
import ru.dortavo.smarthome.features.home.domain.usecase.CheckNoLocationDevicesUseCase;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.widget.InOutHomeWidgetHolder;
import ru.dortavo.smarthome.features.sos.ui.widget.SosProgressWidgetHolder;

public final class HomeWidgetsContentHolder_Factory implements Factory<HomeWidgetsContentHolder> {
  /**
   * Camera widget holder passed to the constructor. Like every provider here it is called once per
   * get, so whether holders share one CamerasHolder depends on how this provider is bound.
   */
  private final Provider<CamerasHolder> camerasHolderProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<SyncCurrentLocationUseCase> syncCurrentLocationProvider;

  private final Provider<CheckNoLocationDevicesUseCase> checkNoLocationDevicesUseCaseProvider;

  private final Provider<HomeDependencies.Widgets> widgetsProvider;

  private final Provider<InOutHomeWidgetHolder> inOutHomeWidgetHolderProvider;

  private final Provider<SosProgressWidgetHolder> sosProgressWidgetHolderProvider;

  /**
   * Router is a constructor input here, unlike in HomeRootViewModel_Factory, where it is set after
   * construction.
   */
  private final Provider<Router> routerProvider;

  private final Provider<HomeDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * Dispatcher handed to the holder as ioDispatcher. Which threads it uses is decided by whatever
   * binds this provider, not here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The only provider not used for the constructor. get reads it after the holder exists.
   */
  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers. None is called until get, so a null provider shows up there rather
   * than at wiring time.
   */
  public HomeWidgetsContentHolder_Factory(Provider<CamerasHolder> camerasHolderProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SyncCurrentLocationUseCase> syncCurrentLocationProvider,
      Provider<CheckNoLocationDevicesUseCase> checkNoLocationDevicesUseCaseProvider,
      Provider<HomeDependencies.Widgets> widgetsProvider,
      Provider<InOutHomeWidgetHolder> inOutHomeWidgetHolderProvider,
      Provider<SosProgressWidgetHolder> sosProgressWidgetHolderProvider,
      Provider<Router> routerProvider, Provider<HomeDependencies.ExternalScreens> externalScreensProvider,
      Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.camerasHolderProvider = camerasHolderProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.syncCurrentLocationProvider = syncCurrentLocationProvider;
    this.checkNoLocationDevicesUseCaseProvider = checkNoLocationDevicesUseCaseProvider;
    this.widgetsProvider = widgetsProvider;
    this.inOutHomeWidgetHolderProvider = inOutHomeWidgetHolderProvider;
    this.sosProgressWidgetHolderProvider = sosProgressWidgetHolderProvider;
    this.routerProvider = routerProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.changeCurrentLocationUseCaseProvider = changeCurrentLocationUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public HomeWidgetsContentHolder get() {
    // Resolves all fourteen constructor values in parameter order, one get per provider. Java
    // evaluates these arguments left to right, so any side effects of the providers also happen in
    // this order, for example a CamerasHolder is created before a LocationsRepository.
    HomeWidgetsContentHolder instance = newInstance(camerasHolderProvider.get(), locationsRepositoryProvider.get(), syncCurrentLocationProvider.get(), checkNoLocationDevicesUseCaseProvider.get(), widgetsProvider.get(), inOutHomeWidgetHolderProvider.get(), sosProgressWidgetHolderProvider.get(), routerProvider.get(), externalScreensProvider.get(), changeCurrentLocationUseCaseProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get(), featureToggleProvider.get(), ioDispatcherProvider.get());
    // The logs manager is set only after the constructor returns, so logging done from inside the
    // HomeWidgetsContentHolder constructor cannot count on it being set by this factory.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the fifteen providers in a new factory without checks. Every provider has a distinct
   * type argument, so swapping two arguments fails to compile instead of binding the wrong value.
   */
  public static HomeWidgetsContentHolder_Factory create(
      Provider<CamerasHolder> camerasHolderProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SyncCurrentLocationUseCase> syncCurrentLocationProvider,
      Provider<CheckNoLocationDevicesUseCase> checkNoLocationDevicesUseCaseProvider,
      Provider<HomeDependencies.Widgets> widgetsProvider,
      Provider<InOutHomeWidgetHolder> inOutHomeWidgetHolderProvider,
      Provider<SosProgressWidgetHolder> sosProgressWidgetHolderProvider,
      Provider<Router> routerProvider, Provider<HomeDependencies.ExternalScreens> externalScreensProvider,
      Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new HomeWidgetsContentHolder_Factory(camerasHolderProvider, locationsRepositoryProvider, syncCurrentLocationProvider, checkNoLocationDevicesUseCaseProvider, widgetsProvider, inOutHomeWidgetHolderProvider, sosProgressWidgetHolderProvider, routerProvider, externalScreensProvider, changeCurrentLocationUseCaseProvider, resourcesProvider, analyticsEventTrackerProvider, featureToggleProvider, ioDispatcherProvider, logsManagerProvider);
  }

  /**
   * Constructs the holder from ready values and sets nothing afterwards. A caller using it
   * directly is left without the logs manager unless it runs
   * HomeWidgetsContentHolder_MembersInjector or sets it another way.
   */
  public static HomeWidgetsContentHolder newInstance(CamerasHolder camerasHolder,
      LocationsRepository locationsRepository, SyncCurrentLocationUseCase syncCurrentLocation,
      CheckNoLocationDevicesUseCase checkNoLocationDevicesUseCase,
      HomeDependencies.Widgets widgets, InOutHomeWidgetHolder inOutHomeWidgetHolder,
      SosProgressWidgetHolder sosProgressWidgetHolder, Router router,
      HomeDependencies.ExternalScreens externalScreens,
      ChangeCurrentLocationUseCase changeCurrentLocationUseCase,
      ResourcesProvider resourcesProvider, AnalyticsEventTracker analyticsEventTracker,
      FeatureToggle featureToggle, CoroutineDispatcher ioDispatcher) {
    return new HomeWidgetsContentHolder(camerasHolder, locationsRepository, syncCurrentLocation, checkNoLocationDevicesUseCase, widgets, inOutHomeWidgetHolder, sosProgressWidgetHolder, router, externalScreens, changeCurrentLocationUseCase, resourcesProvider, analyticsEventTracker, featureToggle, ioDispatcher);
  }
}
