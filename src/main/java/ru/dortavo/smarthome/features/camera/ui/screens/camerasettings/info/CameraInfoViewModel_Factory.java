/*
 * Creates CameraInfoViewModel instances from seven providers: five feed the constructor and two
 * are set afterwards as base view model members. get resolves the constructor dependencies, builds
 * the model through newInstance, then assigns the router and logs manager through the base view
 * model's injector. create only stores the providers, so no dependency is resolved until get runs.
 * The factory holds no mutable state, and each get call returns a new view model.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFinishUpdateCheckUseCase;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFirmwareUpdateUseCase;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraInfoViewModel_Factory implements Factory<CameraInfoViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CameraFirmwareUpdateUseCase> firmwareUpdateUseCaseProvider;

  private final Provider<CameraFinishUpdateCheckUseCase> finishUpdateCheckUseCaseProvider;

  private final Provider<CamerasRepository> cameraRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraInfoViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraFirmwareUpdateUseCase> firmwareUpdateUseCaseProvider,
      Provider<CameraFinishUpdateCheckUseCase> finishUpdateCheckUseCaseProvider,
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.firmwareUpdateUseCaseProvider = firmwareUpdateUseCaseProvider;
    this.finishUpdateCheckUseCaseProvider = finishUpdateCheckUseCaseProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraInfoViewModel get() {
    // The five values are passed positionally to newInstance, so this order must match its
    // parameter list; the router and logs manager are resolved separately below and not passed
    // here.
    CameraInfoViewModel instance = newInstance(resourcesProvider.get(), firmwareUpdateUseCaseProvider.get(), finishUpdateCheckUseCaseProvider.get(), cameraRepositoryProvider.get(), devicesRepositoryProvider.get());
    // The router is assigned only after construction, so the view model's constructor cannot
    // navigate through it when built by this factory.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // Logs manager follows the router; both writes finish before get returns, so any caller of get
    // receives a fully injected model.
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Keeps references only; a provider that fails is not noticed until get calls it.
   */
  public static CameraInfoViewModel_Factory create(Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraFirmwareUpdateUseCase> firmwareUpdateUseCaseProvider,
      Provider<CameraFinishUpdateCheckUseCase> finishUpdateCheckUseCaseProvider,
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraInfoViewModel_Factory(resourcesProvider, firmwareUpdateUseCaseProvider, finishUpdateCheckUseCaseProvider, cameraRepositoryProvider, devicesRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model without base members, leaving router and logs manager for the caller
   * to set, for example with CameraInfoViewModel_MembersInjector.
   */
  public static CameraInfoViewModel newInstance(ResourcesProvider resourcesProvider,
      CameraFirmwareUpdateUseCase firmwareUpdateUseCase,
      CameraFinishUpdateCheckUseCase finishUpdateCheckUseCase,
      CamerasRepository cameraRepository, DevicesRepository devicesRepository) {
    return new CameraInfoViewModel(resourcesProvider, firmwareUpdateUseCase, finishUpdateCheckUseCase, cameraRepository, devicesRepository);
  }
}
