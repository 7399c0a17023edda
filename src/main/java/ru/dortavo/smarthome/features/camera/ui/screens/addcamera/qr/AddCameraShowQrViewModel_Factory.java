/*
 * Builds AddCameraShowQrViewModel instances from eleven providers. Nine provider values are passed
 * to the constructor through newInstance. The remaining two, router and logs manager, are set
 * afterwards through BaseViewModel_MembersInjector, so the view model's constructor runs before
 * those two fields are filled. The constructor and create only store the providers, no value is
 * fetched until get is called, and each get call fetches once from every provider.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr;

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
import ru.dortavo.smarthome.features.camera.domain.usecase.CreateCameraMtsBeUseCase;

public final class AddCameraShowQrViewModel_Factory implements Factory<AddCameraShowQrViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<AddCameraUseCase> addCameraUseCaseProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<CreateCameraMtsBeUseCase> createCameraMtsBeUseCaseProvider;

  private final Provider<CheckCameraStatusUseCase> checkCameraStatusUseCaseProvider;

  /**
   * A second ResourcesProvider provider, kept apart from resourcesProvider. get passes it as the
   * seventh constructor argument, so both providers must keep their positions, even though their
   * identical types would let a swap compile without error.
   */
  private final Provider<ResourcesProvider> resourcesProvider2;

  /**
   * Supplies the value that the view model receives as ioDispatcher. Which dispatcher that is
   * depends entirely on the provider passed in.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Router and logs manager are not constructor arguments. get injects them after construction,
   * which is why they are held here rather than passed to newInstance.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraShowQrViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<AddCameraUseCase> addCameraUseCaseProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<CreateCameraMtsBeUseCase> createCameraMtsBeUseCaseProvider,
      Provider<CheckCameraStatusUseCase> checkCameraStatusUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider2,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.addCameraUseCaseProvider = addCameraUseCaseProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.createCameraMtsBeUseCaseProvider = createCameraMtsBeUseCaseProvider;
    this.checkCameraStatusUseCaseProvider = checkCameraStatusUseCaseProvider;
    this.resourcesProvider2 = resourcesProvider2;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AddCameraShowQrViewModel get() {
    // The arguments must match the constructor's parameter order exactly: resources, cameras
    // repository, add-camera use case, connection info, create-camera use case, check-status use
    // case, the second resources provider, dispatcher, and external screens.
    AddCameraShowQrViewModel instance = newInstance(resourcesProvider.get(), camerasRepositoryProvider.get(), addCameraUseCaseProvider.get(), connectionInfoProvider.get(), createCameraMtsBeUseCaseProvider.get(), checkCameraStatusUseCaseProvider.get(), resourcesProvider2.get(), ioDispatcherProvider.get(), externalScreensProvider.get());
    // Field injection happens only after the constructor returns. Code inside the view model's
    // constructor or initializers therefore cannot yet see the router and logs manager set here.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AddCameraShowQrViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<AddCameraUseCase> addCameraUseCaseProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<CreateCameraMtsBeUseCase> createCameraMtsBeUseCaseProvider,
      Provider<CheckCameraStatusUseCase> checkCameraStatusUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider2,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AddCameraShowQrViewModel_Factory(resourcesProvider, camerasRepositoryProvider, addCameraUseCaseProvider, connectionInfoProvider, createCameraMtsBeUseCaseProvider, checkCameraStatusUseCaseProvider, resourcesProvider2, ioDispatcherProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Calls the constructor directly with no field injection. A view model made this way lacks the
   * router and logs manager unless they are injected separately, for example through
   * AddCameraShowQrViewModel_MembersInjector.
   */
  public static AddCameraShowQrViewModel newInstance(ResourcesProvider resourcesProvider,
      CamerasRepository camerasRepository, AddCameraUseCase addCameraUseCase,
      ConnectionInfoProvider connectionInfoProvider,
      CreateCameraMtsBeUseCase createCameraMtsBeUseCase,
      CheckCameraStatusUseCase checkCameraStatusUseCase, ResourcesProvider resourcesProvider2,
      CoroutineDispatcher ioDispatcher, CameraDependencies.ExternalScreens externalScreens) {
    return new AddCameraShowQrViewModel(resourcesProvider, camerasRepository, addCameraUseCase, connectionInfoProvider, createCameraMtsBeUseCase, checkCameraStatusUseCase, resourcesProvider2, ioDispatcher, externalScreens);
  }
}
