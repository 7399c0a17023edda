/*
 * Sets the router and logs manager on an existing TryCameraSubscriptionContentViewModel and reads
 * both providers again each time injectMembers runs.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class TryCameraSubscriptionContentViewModel_MembersInjector implements MembersInjector<TryCameraSubscriptionContentViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TryCameraSubscriptionContentViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Only wraps the two providers, and nothing is read from them until injectMembers is called.
   */
  public static MembersInjector<TryCameraSubscriptionContentViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new TryCameraSubscriptionContentViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(TryCameraSubscriptionContentViewModel instance) {
    // Router before logs manager, the same order the matching factory uses after construction, so
    // instances built either way end with the same two members set.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
