/*
 * Produces ProfileSubscriptionsViewModel objects. get() builds the view model around a content
 * holder taken from holderProvider, then sets the Router and the LogsManager through
 * BaseViewModel_MembersInjector. The holder is therefore fixed at construction, while navigation
 * and logging are added afterwards.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ProfileSubscriptionsViewModel_Factory implements Factory<ProfileSubscriptionsViewModel> {
  private final Provider<ProfileSubscriptionsContentHolder> holderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ProfileSubscriptionsViewModel_Factory(
      Provider<ProfileSubscriptionsContentHolder> holderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.holderProvider = holderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ProfileSubscriptionsViewModel get() {
    // Only the holder goes to the constructor. Router and logger are filled in by the two calls
    // that follow, so the view model's constructor cannot reach either of them.
    ProfileSubscriptionsViewModel instance = newInstance(holderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // Router is set before LogsManager, and both are written before the instance is returned, so
    // every caller of get() sees both set.
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ProfileSubscriptionsViewModel_Factory create(
      Provider<ProfileSubscriptionsContentHolder> holderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ProfileSubscriptionsViewModel_Factory(holderProvider, routerProvider, logsManagerProvider);
  }

  public static ProfileSubscriptionsViewModel newInstance(ProfileSubscriptionsContentHolder holder) {
    return new ProfileSubscriptionsViewModel(holder);
  }
}
