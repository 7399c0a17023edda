/*
 * Builds CameraSettingsMainViewModel objects from nine constructor dependencies: a settings
 * content holder, a firmware content holder, location, room, camera and device repositories, a
 * resources provider, external screens and a settings use-case interactor. It then sets the router
 * and logs manager through the base view-model injector. get resolves all eleven providers on each
 * call, constructor arguments first and field values after construction. create, the constructor
 * and newInstance all pass arguments by position. Adding or reordering a dependency therefore
 * means changing the field list, both parameter lists, create and newInstance together.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder;
import ru.dortavo.smarthome.features.camera.domain.usecase.v2.CameraSettingsUseCaseInteractor;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.CameraSettingsMainContentHolder;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

public final class CameraSettingsMainViewModel_Factory implements Factory<CameraSettingsMainViewModel> {
  /**
   * First of the nine providers whose values go to the constructor; the router and logs manager
   * providers at the end serve field injection only.
   */
  private final Provider<CameraSettingsMainContentHolder> contentHolderProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  /**
   * Holds a Provider of ResourcesProvider, so the name is one level short: resourcesProvider.get()
   * yields the ResourcesProvider instance passed as the constructor's resourcesProvider argument.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<CameraSettingsUseCaseInteractor> useCasesProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMainViewModel_Factory(
      Provider<CameraSettingsMainContentHolder> contentHolderProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<CameraSettingsUseCaseInteractor> useCasesProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.useCasesProvider = useCasesProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.cameraFirmwareContentHolderProvider = cameraFirmwareContentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsMainViewModel get() {
    // Providers are queried in constructor parameter order. If one throws, values already fetched
    // go unused and no instance is returned. Each get call asks every provider again rather than
    // reusing values from an earlier call.
    CameraSettingsMainViewModel instance = newInstance(contentHolderProvider.get(), locationsRepositoryProvider.get(), roomsRepositoryProvider.get(), camerasRepositoryProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), useCasesProvider.get(), devicesRepositoryProvider.get(), cameraFirmwareContentHolderProvider.get());
    // The router and logs manager are assigned only after the constructor returns, so this factory
    // has not set them while the constructor body runs.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsMainViewModel_Factory create(
      Provider<CameraSettingsMainContentHolder> contentHolderProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<CameraSettingsUseCaseInteractor> useCasesProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMainViewModel_Factory(contentHolderProvider, locationsRepositoryProvider, roomsRepositoryProvider, camerasRepositoryProvider, resourcesProvider, externalScreensProvider, useCasesProvider, devicesRepositoryProvider, cameraFirmwareContentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Construction without field injection: a caller of newInstance must set the router and logs
   * manager itself, for example with the matching members injector, if the view model needs them.
   */
  public static CameraSettingsMainViewModel newInstance(
      CameraSettingsMainContentHolder contentHolder, LocationsRepository locationsRepository,
      RoomsRepository roomsRepository, CamerasRepository camerasRepository,
      ResourcesProvider resourcesProvider, CameraDependencies.ExternalScreens externalScreens,
      CameraSettingsUseCaseInteractor useCases, DevicesRepository devicesRepository,
      CameraFirmwareContentHolder cameraFirmwareContentHolder) {
    return new CameraSettingsMainViewModel(contentHolder, locationsRepository, roomsRepository, camerasRepository, resourcesProvider, externalScreens, useCases, devicesRepository, cameraFirmwareContentHolder);
  }
}
