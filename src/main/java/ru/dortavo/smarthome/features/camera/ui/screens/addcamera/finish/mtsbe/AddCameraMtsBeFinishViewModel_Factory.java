/*
 * Builds AddCameraMtsBeFinishViewModel objects for dependency injection by holding a Provider for
 * every dependency and resolving them only when asked. A call to get resolves fifteen providers,
 * passes those values to the view model constructor through newInstance, and then sets the router
 * and logs manager on the finished instance through BaseViewModel_MembersInjector. The factory
 * keeps no state beyond its final provider fields, so each get call yields a fresh view model.
 * Whether the dependencies inside it are shared between calls depends on each provider. The public
 * constructor and create are interchangeable ways to build the factory.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixInitializationHolder;
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.CreatedCameraHolder;
import ru.dortavo.smarthome.features.camera.domain.tariff.CameraTariffScreenProvider;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.AddCameraFinishUiFactory;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

/**
 * Implements Factory so the injection graph can obtain a new view model through get. The class has
 * no mutable state, so one factory can serve repeated requests.
 */
public final class AddCameraMtsBeFinishViewModel_Factory implements Factory<AddCameraMtsBeFinishViewModel> {
  /**
   * The first fifteen provider fields follow the same order as the view model constructor
   * parameters, and get resolves them in that order.
   */
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AddCameraFinishUiFactory> uiFactoryProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<CameraTariffScreenProvider> cameraTariffScreenProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<CheckCameraSubscriptionUseCase> checkCameraSubscriptionUseCaseProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<CreatedCameraHolder> createdCameraHolderProvider;

  private final Provider<ZentarixInitializationHolder> zentarixInitializationHolderProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  /**
   * routerProvider and logsManagerProvider are never passed to the constructor. They feed the base
   * view model members that get sets after construction.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores each provider as given without calling it, so no dependency is created until get runs.
   * The parameter order must match create and whatever wiring calls either of them.
   */
  public AddCameraMtsBeFinishViewModel_Factory(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AddCameraFinishUiFactory> uiFactoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<CameraTariffScreenProvider> cameraTariffScreenProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<CheckCameraSubscriptionUseCase> checkCameraSubscriptionUseCaseProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CreatedCameraHolder> createdCameraHolderProvider,
      Provider<ZentarixInitializationHolder> zentarixInitializationHolderProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.uiFactoryProvider = uiFactoryProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.cameraTariffScreenProvider = cameraTariffScreenProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.checkCameraSubscriptionUseCaseProvider = checkCameraSubscriptionUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.createdCameraHolderProvider = createdCameraHolderProvider;
    this.zentarixInitializationHolderProvider = zentarixInitializationHolderProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Each call returns a new instance because newInstance always uses new. The three steps below
   * must stay in this order, since members can only be injected into an object that already
   * exists.
   */
  @Override
  public AddCameraMtsBeFinishViewModel get() {
    // Each provider's get is called exactly once here, left to right. If any provider throws, the
    // build stops before a view model exists. A provider that returns new objects gives each view
    // model its own copies.
    AddCameraMtsBeFinishViewModel instance = newInstance(camerasRepositoryProvider.get(), agreementRepositoryProvider.get(), resourcesProvider.get(), uiFactoryProvider.get(), roomsRepositoryProvider.get(), locationsRepositoryProvider.get(), devicesRepositoryProvider.get(), externalScreensProvider.get(), cameraTariffScreenProvider.get(), connectionInfoProvider.get(), checkCameraSubscriptionUseCaseProvider.get(), featureToggleProvider.get(), createdCameraHolderProvider.get(), zentarixInitializationHolderProvider.get(), enablementPlatformRepositoryProvider.get());
    // The router and logs manager are set only after the constructor has returned, so code running
    // inside the constructor cannot rely on this factory having assigned them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static wrapper over the constructor that takes the same seventeen providers in the same order
   * and adds no checks or caching.
   */
  public static AddCameraMtsBeFinishViewModel_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AddCameraFinishUiFactory> uiFactoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<CameraTariffScreenProvider> cameraTariffScreenProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<CheckCameraSubscriptionUseCase> checkCameraSubscriptionUseCaseProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CreatedCameraHolder> createdCameraHolderProvider,
      Provider<ZentarixInitializationHolder> zentarixInitializationHolderProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AddCameraMtsBeFinishViewModel_Factory(camerasRepositoryProvider, agreementRepositoryProvider, resourcesProvider, uiFactoryProvider, roomsRepositoryProvider, locationsRepositoryProvider, devicesRepositoryProvider, externalScreensProvider, cameraTariffScreenProvider, connectionInfoProvider, checkCameraSubscriptionUseCaseProvider, featureToggleProvider, createdCameraHolderProvider, zentarixInitializationHolderProvider, enablementPlatformRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from already-resolved values but does not set the router or logs
   * manager. A caller that uses it directly must inject those two afterwards, for example through
   * AddCameraMtsBeFinishViewModel_MembersInjector.
   */
  public static AddCameraMtsBeFinishViewModel newInstance(
      CamerasRepository camerasRepository, AgreementRepository agreementRepository,
      ResourcesProvider resourcesProvider, AddCameraFinishUiFactory uiFactory,
      RoomsRepository roomsRepository, LocationsRepository locationsRepository,
      DevicesRepository devicesRepository, CameraDependencies.ExternalScreens externalScreens,
      CameraTariffScreenProvider cameraTariffScreenProvider,
      ConnectionInfoProvider connectionInfoProvider,
      CheckCameraSubscriptionUseCase checkCameraSubscriptionUseCase, FeatureToggle featureToggle,
      CreatedCameraHolder createdCameraHolder,
      ZentarixInitializationHolder zentarixInitializationHolder,
      EnablementPlatformRepository enablementPlatformRepository) {
    return new AddCameraMtsBeFinishViewModel(camerasRepository, agreementRepository, resourcesProvider, uiFactory, roomsRepository, locationsRepository, devicesRepository, externalScreens, cameraTariffScreenProvider, connectionInfoProvider, checkCameraSubscriptionUseCase, featureToggle, createdCameraHolder, zentarixInitializationHolder, enablementPlatformRepository);
  }
}
