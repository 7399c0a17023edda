/*
 * Builds TryCameraSubscriptionViewModel instances from four constructor dependencies: a resources
 * provider, a feature toggle, the enablement platform repository and the ExternalScreens entry
 * from EnablementPlatformDependencies. After construction it sets two base view model members, the
 * router and the logs manager. All six providers are stored when the factory is built and read on
 * each get(), which constructs through newInstance before the base view model's injector writes
 * the two members. The static create and newInstance methods give callers a factory or a bare
 * instance without member injection.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformDependencies;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;

public final class TryCameraSubscriptionViewModel_Factory implements Factory<TryCameraSubscriptionViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  /**
   * Typed with the nested ExternalScreens type rather than with EnablementPlatformDependencies
   * itself.
   */
  private final Provider<EnablementPlatformDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TryCameraSubscriptionViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<EnablementPlatformDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public TryCameraSubscriptionViewModel get() {
    // Providers are read left to right in constructor parameter order. If any of them throws,
    // get() stops before the router or logs manager provider is read.
    TryCameraSubscriptionViewModel instance = newInstance(resourcesProvider.get(), featureToggleProvider.get(), enablementPlatformRepositoryProvider.get(), externalScreensProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static TryCameraSubscriptionViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<EnablementPlatformDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new TryCameraSubscriptionViewModel_Factory(resourcesProvider, featureToggleProvider, enablementPlatformRepositoryProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Only runs the constructor with the four arguments in this order. The router and logs manager
   * stay unset until a caller injects them, for example via
   * TryCameraSubscriptionViewModel_MembersInjector.
   */
  public static TryCameraSubscriptionViewModel newInstance(ResourcesProvider resourcesProvider,
      FeatureToggle featureToggle, EnablementPlatformRepository enablementPlatformRepository,
      EnablementPlatformDependencies.ExternalScreens externalScreens) {
    return new TryCameraSubscriptionViewModel(resourcesProvider, featureToggle, enablementPlatformRepository, externalScreens);
  }
}
