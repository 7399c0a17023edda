/*
 * Builds CameraSettingsSoundSensitivityViewModel instances for Dagger in two stages. get() first
 * pulls a devices repository, an audio sensitivity use case and a resources provider into the
 * constructor. It then sets a router and a logs manager on the new object through
 * BaseViewModel_MembersInjector. create() wraps five providers in a factory, and newInstance()
 * runs only the constructor stage.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraAudioSensitivityUseCase;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsSoundSensitivityViewModel_Factory implements Factory<CameraSettingsSoundSensitivityViewModel> {
  /**
   * The providers are stored as given and are not called here or in create(); nothing is resolved
   * until get() runs.
   */
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CameraAudioSensitivityUseCase> cameraAudioSensitivityUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsSoundSensitivityViewModel_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraAudioSensitivityUseCase> cameraAudioSensitivityUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.cameraAudioSensitivityUseCaseProvider = cameraAudioSensitivityUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsSoundSensitivityViewModel get() {
    // All five providers are queried only inside this method, once per call, so each returned view
    // model gets whatever the providers hand out at that moment. The factory itself caches
    // nothing.
    CameraSettingsSoundSensitivityViewModel instance = newInstance(devicesRepositoryProvider.get(), cameraAudioSensitivityUseCaseProvider.get(), resourcesProvider.get());
    // Member injection happens after the constructor has returned, so the router and logs manager
    // are not yet set while the constructor runs. The router is set before the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsSoundSensitivityViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraAudioSensitivityUseCase> cameraAudioSensitivityUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsSoundSensitivityViewModel_Factory(devicesRepositoryProvider, cameraAudioSensitivityUseCaseProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Only calls the constructor. A view model made here has no router or logs manager until
   * BaseViewModel_MembersInjector or the members injector sets them.
   */
  public static CameraSettingsSoundSensitivityViewModel newInstance(
      DevicesRepository devicesRepository,
      CameraAudioSensitivityUseCase cameraAudioSensitivityUseCase,
      ResourcesProvider resourcesProvider) {
    return new CameraSettingsSoundSensitivityViewModel(devicesRepository, cameraAudioSensitivityUseCase, resourcesProvider);
  }
}
