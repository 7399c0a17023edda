/*
 * Builds a DoorOpenerConnectViewModel in two steps. It gathers nine dependencies from providers
 * for the constructor, then sets the Router and LogsManager on the new instance through
 * BaseViewModel_MembersInjector. The factory stores only the eleven providers it was given, and
 * every get() queries all of them again and returns a new view model. newInstance is the one place
 * that calls the view model's constructor. A change to that constructor's parameters must be
 * mirrored in newInstance, get(), create and this factory's constructor.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class DoorOpenerConnectViewModel_Factory implements Factory<DoorOpenerConnectViewModel> {
  private final Provider<ConnectionInfoHolder> connectionInfoHolderProvider;

  /**
   * Although named locationRepositoryProvider, it supplies a LocationsRepository, which becomes
   * the second constructor argument.
   */
  private final Provider<LocationsRepository> locationRepositoryProvider;

  /**
   * A Provider of ResourcesProvider. Its get() yields the ResourcesProvider passed third to the
   * view model.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Supplies the fourth argument, a DoorOpenerDeviceConnectUiResolver.
   * DoorOpenerDeviceConnectUiResolver_Factory builds that type from a ResourcesProvider.
   */
  private final Provider<DoorOpenerDeviceConnectUiResolver> uiResolverProvider;

  private final Provider<PermissionRequester> permissionRequesterProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<DoorOpenerRepository> doorOpenerRepositoryProvider;

  private final Provider<UpdatePushTokenAtLandedexUseCase> updatePushTokenAtLandedexUseCaseProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * The Router and LogsManager providers are held for member injection only and never reach
   * newInstance.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Every provider type is distinct, so mixing up the order here or in create fails to compile
   * instead of wiring in the wrong dependency.
   */
  public DoorOpenerConnectViewModel_Factory(
      Provider<ConnectionInfoHolder> connectionInfoHolderProvider,
      Provider<LocationsRepository> locationRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DoorOpenerDeviceConnectUiResolver> uiResolverProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DoorOpenerRepository> doorOpenerRepositoryProvider,
      Provider<UpdatePushTokenAtLandedexUseCase> updatePushTokenAtLandedexUseCaseProvider,
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.connectionInfoHolderProvider = connectionInfoHolderProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.uiResolverProvider = uiResolverProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.doorOpenerRepositoryProvider = doorOpenerRepositoryProvider;
    this.updatePushTokenAtLandedexUseCaseProvider = updatePushTokenAtLandedexUseCaseProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DoorOpenerConnectViewModel get() {
    // Arguments are evaluated left to right. If any provider throws, the later providers are not
    // called and no view model is built.
    DoorOpenerConnectViewModel instance = newInstance(connectionInfoHolderProvider.get(), locationRepositoryProvider.get(), resourcesProvider.get(), uiResolverProvider.get(), permissionRequesterProvider.get(), externalScreensProvider.get(), doorOpenerRepositoryProvider.get(), updatePushTokenAtLandedexUseCaseProvider.get(), devicesRepositoryProvider.get());
    // Member injection runs only after the constructor returns, so the view model's constructor
    // cannot use the Router or LogsManager. Both are set before get() returns.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DoorOpenerConnectViewModel_Factory create(
      Provider<ConnectionInfoHolder> connectionInfoHolderProvider,
      Provider<LocationsRepository> locationRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DoorOpenerDeviceConnectUiResolver> uiResolverProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DoorOpenerRepository> doorOpenerRepositoryProvider,
      Provider<UpdatePushTokenAtLandedexUseCase> updatePushTokenAtLandedexUseCaseProvider,
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerConnectViewModel_Factory(connectionInfoHolderProvider, locationRepositoryProvider, resourcesProvider, uiResolverProvider, permissionRequesterProvider, externalScreensProvider, doorOpenerRepositoryProvider, updatePushTokenAtLandedexUseCaseProvider, devicesRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * A view model built here has no Router or LogsManager until
   * DoorOpenerConnectViewModel_MembersInjector.injectMembers is applied to it.
   */
  public static DoorOpenerConnectViewModel newInstance(
      ConnectionInfoHolder connectionInfoHolder, LocationsRepository locationRepository,
      ResourcesProvider resourcesProvider, DoorOpenerDeviceConnectUiResolver uiResolver,
      PermissionRequester permissionRequester,
      DevicesDependencies.ExternalScreens externalScreens,
      DoorOpenerRepository doorOpenerRepository,
      UpdatePushTokenAtLandedexUseCase updatePushTokenAtLandedexUseCase,
      DevicesRepository devicesRepository) {
    return new DoorOpenerConnectViewModel(connectionInfoHolder, locationRepository, resourcesProvider, uiResolver, permissionRequester, externalScreens, doorOpenerRepository, updatePushTokenAtLandedexUseCase, devicesRepository);
  }
}
