/*
 * Builds ThermoheadControlViewModel instances for Dagger in two steps. First, a devices
 * repository, a resources provider, the ExternalScreens dependency and a feature toggle go to the
 * constructor. Then the router and logs manager are set through the BaseViewModel_MembersInjector
 * helpers. The factory holds six providers and nothing else; every get call reads all six and
 * returns a new view model. The newInstance method performs only the constructor step.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class ThermoheadControlViewModel_Factory implements Factory<ThermoheadControlViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Supplies the fourth constructor argument; this is where this factory differs from the
   * temperature, humidity and pressure factory, which takes an analytics tracker in that place.
   */
  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ThermoheadControlViewModel_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ThermoheadControlViewModel get() {
    // The argument order must match the constructor: repository, resources, external screens, then
    // feature toggle.
    ThermoheadControlViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), featureToggleProvider.get());
    // Injection happens after construction, so the constructor cannot use the router or logs
    // manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; no dependency is read until get is called.
   */
  public static ThermoheadControlViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ThermoheadControlViewModel_Factory(devicesRepositoryProvider, resourcesProvider, externalScreensProvider, featureToggleProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns an object without a router or logs manager; direct callers must inject them, as get
   * does.
   */
  public static ThermoheadControlViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider, DevicesDependencies.ExternalScreens externalScreens,
      FeatureToggle featureToggle) {
    return new ThermoheadControlViewModel(devicesRepository, resourcesProvider, externalScreens, featureToggle);
  }
}
