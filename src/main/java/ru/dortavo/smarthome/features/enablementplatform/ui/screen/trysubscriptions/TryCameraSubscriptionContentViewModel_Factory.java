/*
 * Creates TryCameraSubscriptionContentViewModel instances. get() builds one from the resources
 * provider alone, then injects the router and logs manager through the base view model's injector.
 * Each get() reads all three providers again and constructs a new object.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class TryCameraSubscriptionContentViewModel_Factory implements Factory<TryCameraSubscriptionContentViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TryCameraSubscriptionContentViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public TryCameraSubscriptionContentViewModel get() {
    // The resources provider is the only constructor dependency. The router and logs manager are
    // set only after the constructor returns, so constructor code cannot count on them.
    TryCameraSubscriptionContentViewModel instance = newInstance(resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static TryCameraSubscriptionContentViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new TryCameraSubscriptionContentViewModel_Factory(resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Skips member injection, so the returned instance still needs its router and logs manager set,
   * for example by TryCameraSubscriptionContentViewModel_MembersInjector.
   */
  public static TryCameraSubscriptionContentViewModel newInstance(
      ResourcesProvider resourcesProvider) {
    return new TryCameraSubscriptionContentViewModel(resourcesProvider);
  }
}
