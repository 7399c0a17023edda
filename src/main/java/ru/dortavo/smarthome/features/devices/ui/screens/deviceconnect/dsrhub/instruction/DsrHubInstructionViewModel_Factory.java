/*
 * Builds DsrHubInstructionViewModel from eight providers: six values go to the constructor, and
 * Router and LogsManager are set afterwards through the base view model's injector. The
 * constructor inputs span the instruction use case, the locations repository, the feature's
 * external screens, the permissions screen navigator, resources and network status. Providers are
 * stored unresolved; every get() call resolves each one and constructs a new view model, and
 * create and newInstance are static shorthands for the two constructors involved.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInstructionUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.PermissionsScreenNavigator;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class DsrHubInstructionViewModel_Factory implements Factory<DsrHubInstructionViewModel> {
  private final Provider<DsrHubInstructionUseCase> dsrHubInstructionUseCaseProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<PermissionsScreenNavigator> permissionsNavigatorProvider;

  /**
   * The field holds a provider of ResourcesProvider, so resourcesProvider.get() yields the
   * ResourcesProvider itself; networkStatusProvider follows the same pattern.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * The six constructor dependencies come first and the two base-class providers last, the same
   * order create passes along.
   */
  public DsrHubInstructionViewModel_Factory(
      Provider<DsrHubInstructionUseCase> dsrHubInstructionUseCaseProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<PermissionsScreenNavigator> permissionsNavigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.dsrHubInstructionUseCaseProvider = dsrHubInstructionUseCaseProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DsrHubInstructionViewModel get() {
    // Six providers are resolved in the constructor's parameter order before the view model
    // exists; the router and logs manager are resolved only after construction, so the view model
    // constructor cannot rely on them.
    DsrHubInstructionViewModel instance = newInstance(dsrHubInstructionUseCaseProvider.get(), locationsRepositoryProvider.get(), externalScreensProvider.get(), permissionsNavigatorProvider.get(), resourcesProvider.get(), networkStatusProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DsrHubInstructionViewModel_Factory create(
      Provider<DsrHubInstructionUseCase> dsrHubInstructionUseCaseProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<PermissionsScreenNavigator> permissionsNavigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DsrHubInstructionViewModel_Factory(dsrHubInstructionUseCaseProvider, locationsRepositoryProvider, externalScreensProvider, permissionsNavigatorProvider, resourcesProvider, networkStatusProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Passes the six arguments positionally; keeping this order in step with get() and the
   * constructor is what makes each dependency land in the right parameter.
   */
  public static DsrHubInstructionViewModel newInstance(
      DsrHubInstructionUseCase dsrHubInstructionUseCase, LocationsRepository locationsRepository,
      DevicesDependencies.ExternalScreens externalScreens,
      PermissionsScreenNavigator permissionsNavigator, ResourcesProvider resourcesProvider,
      NetworkStatusProvider networkStatusProvider) {
    return new DsrHubInstructionViewModel(dsrHubInstructionUseCase, locationsRepository, externalScreens, permissionsNavigator, resourcesProvider, networkStatusProvider);
  }
}
