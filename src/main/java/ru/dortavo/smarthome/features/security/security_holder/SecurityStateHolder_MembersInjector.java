/*
 * Sets the logs manager on an existing SecurityStateHolder through
 * BaseContentHolder_MembersInjector. This is the same step SecurityStateHolder_Factory performs
 * after construction, and it is what a caller of newInstance needs to complete the object.
 */
package ru.dortavo.smarthome.features.security.security_holder;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class SecurityStateHolder_MembersInjector implements MembersInjector<SecurityStateHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public SecurityStateHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SecurityStateHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new SecurityStateHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(SecurityStateHolder instance) {
    // A new value is requested from the provider on every call.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
