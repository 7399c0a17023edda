/*
 * Builds kettle control view models for Dagger: the constructor stores one provider per
 * dependency, and each call to get() pulls fresh values from all five providers. The first three
 * go into the view model constructor through newInstance, and the router and logs manager are then
 * set on the new object through BaseViewModel_MembersInjector. The view model is therefore only
 * fully set up once get() returns.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.kettle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase;

public final class KettleControlViewModel_Factory implements Factory<KettleControlViewModel> {
  /**
   * Each field holds a provider rather than a value, so resolution is deferred until get() runs
   * and repeated on every call.
   */
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public KettleControlViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public KettleControlViewModel get() {
    // Any logic in the view model constructor runs before the router and logs manager are assigned
    // below, so those two members are still unset at that point.
    KettleControlViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), refreshUseCaseProvider.get());
    // Router goes in before the logs manager; both are base view model members, which the
    // constructor does not take.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the five providers; nothing is resolved until get() is
   * called.
   */
  public static KettleControlViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new KettleControlViewModel_Factory(devicesRepositoryProvider, resourcesProvider, refreshUseCaseProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from already resolved values and skips member injection, so a caller
   * using this directly must still set the router and logs manager itself.
   */
  public static KettleControlViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider,
      ExternalDeviceStateRefreshUseCase refreshUseCase) {
    return new KettleControlViewModel(devicesRepository, resourcesProvider, refreshUseCase);
  }
}
