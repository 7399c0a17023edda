/*
 * Supplies DsrHubViewModel instances. get pulls a DsrHubInfoUseCase, ResourcesProvider,
 * ExternalScreens and AppConfig from their providers and constructs the view model with them. It
 * then sets the Router and LogsManager held by the base view model. Four providers feed the
 * constructor and two feed field injection, and create and the public constructor build equivalent
 * factories.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dsrhub;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInfoUseCase;

public final class DsrHubViewModel_Factory implements Factory<DsrHubViewModel> {
  private final Provider<DsrHubInfoUseCase> dsrHubInfoUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DsrHubViewModel_Factory(Provider<DsrHubInfoUseCase> dsrHubInfoUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AppConfig> appConfigProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.dsrHubInfoUseCaseProvider = dsrHubInfoUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.appConfigProvider = appConfigProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DsrHubViewModel get() {
    // Providers are queried left to right in the constructor's parameter order: use case,
    // resources, external screens, then config. If any provider throws, construction stops before
    // any field is injected.
    DsrHubViewModel instance = newInstance(dsrHubInfoUseCaseProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), appConfigProvider.get());
    // Router and LogsManager are injected after construction, so the view model's constructor
    // cannot rely on them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes providers rather than values, so nothing is resolved until get is called.
   */
  public static DsrHubViewModel_Factory create(
      Provider<DsrHubInfoUseCase> dsrHubInfoUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AppConfig> appConfigProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DsrHubViewModel_Factory(dsrHubInfoUseCaseProvider, resourcesProvider, externalScreensProvider, appConfigProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model without Router or LogsManager. When calling it directly, pair it with
   * DsrHubViewModel_MembersInjector.
   */
  public static DsrHubViewModel newInstance(DsrHubInfoUseCase dsrHubInfoUseCase,
      ResourcesProvider resourcesProvider, DevicesDependencies.ExternalScreens externalScreens,
      AppConfig appConfig) {
    return new DsrHubViewModel(dsrHubInfoUseCase, resourcesProvider, externalScreens, appConfig);
  }
}
