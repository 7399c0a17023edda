/*
 * Attaches the logs manager to an already built SecurityCategoryContentHolder by delegating to
 * BaseContentHolder_MembersInjector. This mirrors the last step of
 * SecurityCategoryContentHolder_Factory.get().
 */
package ru.dortavo.smarthome.features.security.settings.screens.settings_category;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class SecurityCategoryContentHolder_MembersInjector implements MembersInjector<SecurityCategoryContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public SecurityCategoryContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SecurityCategoryContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new SecurityCategoryContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(SecurityCategoryContentHolder instance) {
    // The provider is queried on every call rather than cached by this injector.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
