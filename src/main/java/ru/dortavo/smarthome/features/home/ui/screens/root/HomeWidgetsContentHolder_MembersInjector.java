/*
 * Sets only the logs manager on a HomeWidgetsContentHolder that already exists, the same single
 * step HomeWidgetsContentHolder_Factory.get performs after construction.
 */
package ru.dortavo.smarthome.features.home.ui.screens.root;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class HomeWidgetsContentHolder_MembersInjector implements MembersInjector<HomeWidgetsContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public HomeWidgetsContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<HomeWidgetsContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new HomeWidgetsContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(HomeWidgetsContentHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
