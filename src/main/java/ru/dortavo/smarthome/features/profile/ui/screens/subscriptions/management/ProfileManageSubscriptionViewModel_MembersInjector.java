/*
 * Completes an existing ProfileManageSubscriptionViewModel by setting its Router and then its
 * LogsManager. These are the same two steps the view model's factory runs after construction,
 * applied here to instances not built through that factory's get().
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ProfileManageSubscriptionViewModel_MembersInjector implements MembersInjector<ProfileManageSubscriptionViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ProfileManageSubscriptionViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ProfileManageSubscriptionViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ProfileManageSubscriptionViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ProfileManageSubscriptionViewModel instance) {
    // Values are pulled from the providers on every call and written over the base view model's
    // fields. The five constructor dependencies are not changed.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
