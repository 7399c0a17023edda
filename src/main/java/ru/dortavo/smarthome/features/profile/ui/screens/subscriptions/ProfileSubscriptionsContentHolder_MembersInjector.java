/*
 * Supplies the logger to a ProfileSubscriptionsContentHolder whose constructor has already run. It
 * reuses BaseContentHolder_MembersInjector, so the field is written on the shared base type.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class ProfileSubscriptionsContentHolder_MembersInjector implements MembersInjector<ProfileSubscriptionsContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public ProfileSubscriptionsContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ProfileSubscriptionsContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new ProfileSubscriptionsContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(ProfileSubscriptionsContentHolder instance) {
    // Fetches a LogsManager from the provider on each call and overwrites whatever logger the
    // instance held. The constructor arguments are left untouched.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
