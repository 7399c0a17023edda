/*
 * Creates AddCameraLandedexFinishViewModel instances from sixteen providers. Fourteen of them
 * supply constructor arguments: camera, agreement, room, location, device and enablement
 * repositories, the finish UI factory, screen providers, connection info, the subscription check
 * use case, the feature toggle and the initialization holder. On each get() these are resolved in
 * that order and passed to the constructor through newInstance. Only then are the router and logs
 * manager, inherited from the base view model, set through BaseViewModel_MembersInjector, so the
 * constructor cannot use them. The members injector below performs the same two steps for
 * instances built elsewhere.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex;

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
import ru.dortavo.smarthome.features.camera.domain.tariff.CameraTariffScreenProvider;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.AddCameraFinishUiFactory;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

public final class AddCameraLandedexFinishViewModel_Factory implements Factory<AddCameraLandedexFinishViewModel> {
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

  private final Provider<ZentarixInitializationHolder> zentarixInitializationHolderProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores all sixteen providers without calling any of them, so nothing is resolved at
   * construction; a null provider only shows up as a NullPointerException when get() reaches it.
   */
  public AddCameraLandedexFinishViewModel_Factory(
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
    this.zentarixInitializationHolderProvider = zentarixInitializationHolderProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AddCameraLandedexFinishViewModel get() {
    // Calls each of the fourteen constructor providers exactly once per get() and evaluates them
    // left to right, so a provider that throws stops the ones after it from being called; every
    // call yields a new view model, while whether its dependencies are shared depends on the
    // provider bindings.
    AddCameraLandedexFinishViewModel instance = newInstance(camerasRepositoryProvider.get(), agreementRepositoryProvider.get(), resourcesProvider.get(), uiFactoryProvider.get(), roomsRepositoryProvider.get(), locationsRepositoryProvider.get(), devicesRepositoryProvider.get(), externalScreensProvider.get(), cameraTariffScreenProvider.get(), connectionInfoProvider.get(), checkCameraSubscriptionUseCaseProvider.get(), featureToggleProvider.get(), zentarixInitializationHolderProvider.get(), enablementPlatformRepositoryProvider.get());
    // Router is injected before the logs manager, and both after the constructor has returned, so
    // neither is available during construction.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor that returns a new factory on every call; its argument
   * order must match the constructor's, because several parameters are providers of related types.
   */
  public static AddCameraLandedexFinishViewModel_Factory create(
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
      Provider<ZentarixInitializationHolder> zentarixInitializationHolderProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AddCameraLandedexFinishViewModel_Factory(camerasRepositoryProvider, agreementRepositoryProvider, resourcesProvider, uiFactoryProvider, roomsRepositoryProvider, locationsRepositoryProvider, devicesRepositoryProvider, externalScreensProvider, cameraTariffScreenProvider, connectionInfoProvider, checkCameraSubscriptionUseCaseProvider, featureToggleProvider, zentarixInitializationHolderProvider, enablementPlatformRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from already resolved values and sets neither router nor logs manager,
   * so a caller using this directly has to inject both itself, as get() does.
   */
  public static AddCameraLandedexFinishViewModel newInstance(
      CamerasRepository camerasRepository, AgreementRepository agreementRepository,
      ResourcesProvider resourcesProvider, AddCameraFinishUiFactory uiFactory,
      RoomsRepository roomsRepository, LocationsRepository locationsRepository,
      DevicesRepository devicesRepository, CameraDependencies.ExternalScreens externalScreens,
      CameraTariffScreenProvider cameraTariffScreenProvider,
      ConnectionInfoProvider connectionInfoProvider,
      CheckCameraSubscriptionUseCase checkCameraSubscriptionUseCase, FeatureToggle featureToggle,
      ZentarixInitializationHolder zentarixInitializationHolder,
      EnablementPlatformRepository enablementPlatformRepository) {
    // Passes the fourteen values positionally, so their order here must stay aligned with the view
    // model constructor's parameter order.
    return new AddCameraLandedexFinishViewModel(camerasRepository, agreementRepository, resourcesProvider, uiFactory, roomsRepository, locationsRepository, devicesRepository, externalScreens, cameraTariffScreenProvider, connectionInfoProvider, checkCameraSubscriptionUseCase, featureToggle, zentarixInitializationHolder, enablementPlatformRepository);
  }
}
