/*
 * Supplies the LogsManager to a SecurityWidgetContentHolderImpl that was created elsewhere, and
 * passes the write to the base holder's injector.
 */
package ru.dortavo.smarthome.features.security.main_widget.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class SecurityWidgetContentHolderImpl_MembersInjector implements MembersInjector<SecurityWidgetContentHolderImpl> {
  private final Provider<LogsManager> logsManagerProvider;

  public SecurityWidgetContentHolderImpl_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SecurityWidgetContentHolderImpl> create(
      Provider<LogsManager> logsManagerProvider) {
    return new SecurityWidgetContentHolderImpl_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(SecurityWidgetContentHolderImpl instance) {
    // A value is requested from the provider on every call, so repeated injection takes whatever
    // the provider returns each time.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
