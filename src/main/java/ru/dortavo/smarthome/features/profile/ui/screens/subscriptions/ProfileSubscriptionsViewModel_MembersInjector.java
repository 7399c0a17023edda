/*
 * Sets the Router and then the LogsManager on an already constructed
 * ProfileSubscriptionsViewModel. It uses the same base injector calls, in the same order, as
 * ProfileSubscriptionsViewModel_Factory.get().
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ProfileSubscriptionsViewModel_MembersInjector implements MembersInjector<ProfileSubscriptionsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ProfileSubscriptionsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ProfileSubscriptionsViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ProfileSubscriptionsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ProfileSubscriptionsViewModel instance) {
    // Each call asks both providers again and replaces both values on the instance. The holder
    // passed to the constructor is not touched, so this only completes an object that already has
    // one.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
