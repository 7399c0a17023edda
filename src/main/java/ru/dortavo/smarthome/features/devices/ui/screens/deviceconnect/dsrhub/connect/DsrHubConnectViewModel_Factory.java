/*
 * Builds DsrHubConnectViewModel objects for Dagger from six providers. The first four (connect use
 * case, external screens, feature toggle and resources) become constructor arguments. The last
 * two, Router and LogsManager, are set on the finished object through
 * BaseViewModel_MembersInjector. Each get() call reads every provider once and returns a new view
 * model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectUseCase;

public final class DsrHubConnectViewModel_Factory implements Factory<DsrHubConnectViewModel> {
  private final Provider<DsrHubConnectUseCase> dsrHubConnectUseCaseProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DsrHubConnectViewModel_Factory(
      Provider<DsrHubConnectUseCase> dsrHubConnectUseCaseProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.dsrHubConnectUseCaseProvider = dsrHubConnectUseCaseProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DsrHubConnectViewModel get() {
    // Java evaluates arguments left to right, so the four providers are queried in this order, all
    // before the router and logs manager providers below. The view model exists only once all four
    // values are in hand.
    DsrHubConnectViewModel instance = newInstance(dsrHubConnectUseCaseProvider.get(), externalScreensProvider.get(), featureToggleProvider.get(), resourcesProvider.get());
    // Router and logs manager are set after construction because they belong to the base view
    // model, not to this constructor.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same six providers in the same order as the constructor. The first four feed
   * newInstance, and the last two feed base view model injection in get().
   */
  public static DsrHubConnectViewModel_Factory create(
      Provider<DsrHubConnectUseCase> dsrHubConnectUseCaseProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DsrHubConnectViewModel_Factory(dsrHubConnectUseCaseProvider, externalScreensProvider, featureToggleProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Runs only the constructor with the four arguments. Router and logs manager stay unset until
   * they are injected separately.
   */
  public static DsrHubConnectViewModel newInstance(
      DsrHubConnectUseCase dsrHubConnectUseCase, DevicesDependencies.ExternalScreens externalScreens,
      FeatureToggle featureToggle, ResourcesProvider resourcesProvider) {
    return new DsrHubConnectViewModel(dsrHubConnectUseCase, externalScreens, featureToggle, resourcesProvider);
  }
}
