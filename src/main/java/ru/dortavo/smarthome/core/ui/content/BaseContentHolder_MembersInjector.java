/*
 * Injects a LogsManager into any BaseContentHolder, whatever its type argument T, through Dagger's
 * MembersInjector. The single provider is resolved on each injectMembers call, and its value is
 * written by the static injectLogsManager, which can also be called with a ready logger.
 */
package ru.dortavo.smarthome.core.ui.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;

public final class BaseContentHolder_MembersInjector<T> implements MembersInjector<BaseContentHolder<T>> {
  private final Provider<LogsManager> logsManagerProvider;

  public BaseContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static <T> MembersInjector<BaseContentHolder<T>> create(
      Provider<LogsManager> logsManagerProvider) {
    return new BaseContentHolder_MembersInjector<T>(logsManagerProvider);
  }

  @Override
  public void injectMembers(BaseContentHolder<T> instance) {
    injectLogsManager(instance, logsManagerProvider.get());
  }

  public static <T> void injectLogsManager(BaseContentHolder<T> instance, LogsManager logsManager) {
    instance.logsManager = logsManager;
  }
}
