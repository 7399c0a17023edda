/*
 * Injects the router and logs manager into an already built TryCameraSubscriptionViewModel. Both
 * writes go through the base view model's injector, and each provider is read again on every
 * injectMembers call.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class TryCameraSubscriptionViewModel_MembersInjector implements MembersInjector<TryCameraSubscriptionViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TryCameraSubscriptionViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<TryCameraSubscriptionViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new TryCameraSubscriptionViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(TryCameraSubscriptionViewModel instance) {
    // Only these two members are set here. The four constructor dependencies must already have
    // been supplied by whatever built the instance.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
