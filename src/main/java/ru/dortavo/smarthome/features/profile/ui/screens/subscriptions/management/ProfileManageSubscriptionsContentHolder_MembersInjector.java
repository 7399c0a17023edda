/*
 * Gives an existing ProfileManageSubscriptionsContentHolder its LogsManager. This is the one
 * dependency its factory supplies after construction rather than through the constructor.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class ProfileManageSubscriptionsContentHolder_MembersInjector implements MembersInjector<ProfileManageSubscriptionsContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public ProfileManageSubscriptionsContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ProfileManageSubscriptionsContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new ProfileManageSubscriptionsContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(ProfileManageSubscriptionsContentHolder instance) {
    // Writes through the shared base content holder injector. Each call replaces any earlier
    // logger with a fresh value from the provider.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
