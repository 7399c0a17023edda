/*
 * Injects the LogsManager member into an existing MtsCellCheckboxProgressContentHolder by
 * delegating to BaseContentHolder_MembersInjector. This is the same step the holder's factory runs
 * right after construction, done here without building the object.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class MtsCellCheckboxProgressContentHolder_MembersInjector implements MembersInjector<MtsCellCheckboxProgressContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public MtsCellCheckboxProgressContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<MtsCellCheckboxProgressContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new MtsCellCheckboxProgressContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(MtsCellCheckboxProgressContentHolder instance) {
    // The provider is read on every call, so each injected instance gets whatever LogsManager the
    // provider returns at that moment.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
