/*
 * Supplies SubscriptionsInfoViewModel instances: get() makes a new view model with the no-argument
 * constructor, then sets the router and logs manager from the two providers. Each call reads both
 * providers again, so every new instance gets whatever they return at that moment.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioninfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

/**
 * The view model takes nothing in its constructor; the router and logs manager are set through the
 * base view model.
 */
public final class SubscriptionsInfoViewModel_Factory implements Factory<SubscriptionsInfoViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SubscriptionsInfoViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SubscriptionsInfoViewModel get() {
    SubscriptionsInfoViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SubscriptionsInfoViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SubscriptionsInfoViewModel_Factory(routerProvider, logsManagerProvider);
  }

  /**
   * Used by get() before the two fields are injected; called alone it yields a view model with no
   * router or logs manager.
   */
  public static SubscriptionsInfoViewModel newInstance() {
    return new SubscriptionsInfoViewModel();
  }
}
