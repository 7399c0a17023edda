/*
 * Builds AddCameraFirmwareViewModel objects for dependency injection. get resolves seven
 * providers, including the ioDispatcher coroutine dispatcher, and hands them to the view model
 * constructor through newInstance. It then sets the router and logs manager on the result through
 * BaseViewModel_MembersInjector. The factory holds only final provider fields, so every get call
 * produces a new view model, and create is a static equivalent of the constructor.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.usecase.AddCameraUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CheckCameraStatusUseCase;

public final class AddCameraFirmwareViewModel_Factory implements Factory<AddCameraFirmwareViewModel> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<AddCameraUseCase> addCameraUseCaseProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<CheckCameraStatusUseCase> checkCameraStatusUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * The dispatcher is injected rather than chosen inside the view model, so the wiring decides
   * which CoroutineDispatcher is used. Whatever this provider returns is handed straight to
   * newInstance.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  /**
   * The router and logs manager providers are kept apart from the constructor arguments because
   * get applies them to the instance after it is built.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraFirmwareViewModel_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<AddCameraUseCase> addCameraUseCaseProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<CheckCameraStatusUseCase> checkCameraStatusUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.addCameraUseCaseProvider = addCameraUseCaseProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.checkCameraStatusUseCaseProvider = checkCameraStatusUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AddCameraFirmwareViewModel get() {
    // Each provider is resolved once, in constructor-parameter order. An exception from any of
    // them stops the build before a view model exists.
    AddCameraFirmwareViewModel instance = newInstance(camerasRepositoryProvider.get(), addCameraUseCaseProvider.get(), connectionInfoProvider.get(), checkCameraStatusUseCaseProvider.get(), resourcesProvider.get(), ioDispatcherProvider.get(), externalScreensProvider.get());
    // These two assignments happen after the constructor returns, so the constructor runs before
    // this factory sets the router or logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AddCameraFirmwareViewModel_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<AddCameraUseCase> addCameraUseCaseProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<CheckCameraStatusUseCase> checkCameraStatusUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AddCameraFirmwareViewModel_Factory(camerasRepositoryProvider, addCameraUseCaseProvider, connectionInfoProvider, checkCameraStatusUseCaseProvider, resourcesProvider, ioDispatcherProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model from resolved values only and leaves the router and logs manager
   * unset. A direct caller must apply AddCameraFirmwareViewModel_MembersInjector or the same two
   * injector calls.
   */
  public static AddCameraFirmwareViewModel newInstance(CamerasRepository camerasRepository,
      AddCameraUseCase addCameraUseCase, ConnectionInfoProvider connectionInfoProvider,
      CheckCameraStatusUseCase checkCameraStatusUseCase, ResourcesProvider resourcesProvider,
      CoroutineDispatcher ioDispatcher, CameraDependencies.ExternalScreens externalScreens) {
    return new AddCameraFirmwareViewModel(camerasRepository, addCameraUseCase, connectionInfoProvider, checkCameraStatusUseCase, resourcesProvider, ioDispatcher, externalScreens);
  }
}
