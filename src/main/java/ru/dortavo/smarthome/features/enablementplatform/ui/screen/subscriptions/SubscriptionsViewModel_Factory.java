/*
 * Builds SubscriptionsViewModel instances for Dagger. get() pulls a repository, a
 * camera-subscriptions use case and a resources provider from their providers and passes them to
 * the constructor through newInstance. It then sets the router and logs manager through the base
 * view model's injector. The five providers are fixed when the factory is built and read again on
 * every get(), so each call constructs a new view model from whatever those providers return at
 * that moment.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.GetSubscriptionsForCameraUseCase;

public final class SubscriptionsViewModel_Factory implements Factory<SubscriptionsViewModel> {
  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<GetSubscriptionsForCameraUseCase> getSubscriptionsForCameraUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SubscriptionsViewModel_Factory(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<GetSubscriptionsForCameraUseCase> getSubscriptionsForCameraUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.getSubscriptionsForCameraUseCaseProvider = getSubscriptionsForCameraUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SubscriptionsViewModel get() {
    // Constructor arguments are resolved first, in parameter order, and the router and logs
    // manager are set only after the constructor returns. Constructor code therefore cannot rely
    // on them being set by this method.
    SubscriptionsViewModel instance = newInstance(enablementPlatformRepositoryProvider.get(), getSubscriptionsForCameraUseCaseProvider.get(), resourcesProvider.get());
    // Router first, then logs manager, the same order SubscriptionsViewModel_MembersInjector uses,
    // so both paths leave the instance with the same base members set.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SubscriptionsViewModel_Factory create(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<GetSubscriptionsForCameraUseCase> getSubscriptionsForCameraUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SubscriptionsViewModel_Factory(enablementPlatformRepositoryProvider, getSubscriptionsForCameraUseCaseProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Only calls the constructor, so the returned instance has no router or logs manager from this
   * path. A direct caller must inject them itself, for example through
   * SubscriptionsViewModel_MembersInjector.
   */
  public static SubscriptionsViewModel newInstance(
      EnablementPlatformRepository enablementPlatformRepository,
      GetSubscriptionsForCameraUseCase getSubscriptionsForCameraUseCase,
      ResourcesProvider resourcesProvider) {
    return new SubscriptionsViewModel(enablementPlatformRepository, getSubscriptionsForCameraUseCase, resourcesProvider);
  }
}
