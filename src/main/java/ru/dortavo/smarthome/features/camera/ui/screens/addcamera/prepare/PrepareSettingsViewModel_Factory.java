/*
 * Builds PrepareSettingsViewModel instances in two phases. First, seven dependencies go to the
 * constructor through newInstance. Then the router and logs manager are written into
 * base-view-model fields. All nine providers are captured when the factory is built, and get()
 * pulls a fresh value from each one on every call. Whether instances are shared therefore depends
 * on the providers, not on this class. The static create does exactly what the constructor does.
 * newInstance lets callers pass ready objects instead of providers.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare;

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

public final class PrepareSettingsViewModel_Factory implements Factory<PrepareSettingsViewModel> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<AddCameraUseCase> addCameraUseCaseProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<CheckCameraStatusUseCase> checkCameraStatusUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Passed to the constructor as ioDispatcher; whatever this provider yields is handed over
   * unchanged, with no check here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  /**
   * The router and logs manager are not constructor arguments. They are kept for the
   * field-injection step that get() performs after construction.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public PrepareSettingsViewModel_Factory(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<AddCameraUseCase> addCameraUseCaseProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<CheckCameraStatusUseCase> checkCameraStatusUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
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
  public PrepareSettingsViewModel get() {
    // The constructor dependencies are resolved first, each from its own provider, in the order
    // the PrepareSettingsViewModel constructor declares them.
    PrepareSettingsViewModel instance = newInstance(camerasRepositoryProvider.get(), addCameraUseCaseProvider.get(), connectionInfoProvider.get(), checkCameraStatusUseCaseProvider.get(), resourcesProvider.get(), ioDispatcherProvider.get(), externalScreensProvider.get());
    // This runs only after the constructor has returned. So the view model's constructor and
    // initializers cannot rely on router or logsManager being set yet.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same providers in the same order as the public constructor and simply wraps it.
   */
  public static PrepareSettingsViewModel_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<AddCameraUseCase> addCameraUseCaseProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<CheckCameraStatusUseCase> checkCameraStatusUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new PrepareSettingsViewModel_Factory(camerasRepositoryProvider, addCameraUseCaseProvider, connectionInfoProvider, checkCameraStatusUseCaseProvider, resourcesProvider, ioDispatcherProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Skips the router and logs manager. A view model made directly here has those base fields unset
   * until they are injected, for example through PrepareSettingsViewModel_MembersInjector.
   */
  public static PrepareSettingsViewModel newInstance(CamerasRepository camerasRepository,
      AddCameraUseCase addCameraUseCase, ConnectionInfoProvider connectionInfoProvider,
      CheckCameraStatusUseCase checkCameraStatusUseCase, ResourcesProvider resourcesProvider,
      CoroutineDispatcher ioDispatcher, CameraDependencies.ExternalScreens externalScreens) {
    return new PrepareSettingsViewModel(camerasRepository, addCameraUseCase, connectionInfoProvider, checkCameraStatusUseCase, resourcesProvider, ioDispatcher, externalScreens);
  }
}
