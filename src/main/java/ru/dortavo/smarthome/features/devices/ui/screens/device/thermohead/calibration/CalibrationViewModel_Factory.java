/*
 * Builds CalibrationViewModel instances for Dagger in two steps. First, the constructor receives a
 * devices repository, a resources provider and a socket event repository. Then the router and logs
 * manager are set through the BaseViewModel_MembersInjector helpers. The class keeps five
 * providers and no other state; each get call reads all five and returns a new object. The
 * newInstance method is the constructor step alone.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CalibrationViewModel_Factory implements Factory<CalibrationViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  /**
   * These two providers feed member injection after construction, not the constructor.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CalibrationViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CalibrationViewModel get() {
    // The argument order follows the constructor: repository, resources, then socket event
    // repository.
    CalibrationViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), socketEventRepositoryProvider.get());
    // Runs after newInstance returns, so code inside the constructor sees neither the router nor
    // the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Gives the same result as the public constructor; it takes providers, not values, so no
   * dependency is read until get is called.
   */
  public static CalibrationViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CalibrationViewModel_Factory(devicesRepositoryProvider, resourcesProvider, socketEventRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Callers that use this directly must add the router and logs manager themselves, as get does.
   */
  public static CalibrationViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider,
      SocketEventRepository socketEventRepository) {
    return new CalibrationViewModel(devicesRepository, resourcesProvider, socketEventRepository);
  }
}
