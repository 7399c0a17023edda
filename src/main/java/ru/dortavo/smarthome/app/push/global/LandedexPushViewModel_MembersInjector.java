/*
 * Applies the two post-construction fields of LandedexPushViewModel to an instance supplied by the
 * caller. It holds one provider for each field and delegates the writes to
 * BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.app.push.global;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

/**
 * Sets the router and logs manager on an already built LandedexPushViewModel. These are the same
 * two fields the factory injects after construction.
 */
public final class LandedexPushViewModel_MembersInjector implements MembersInjector<LandedexPushViewModel> {
  /**
   * Held for the injector's lifetime and read only inside injectMembers.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public LandedexPushViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector rather than on this
   * class.
   */
  public static MembersInjector<LandedexPushViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new LandedexPushViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(LandedexPushViewModel instance) {
    // Both providers are queried on every call, the router first and then the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
