/*
 * Builds a MtsCellCheckboxProgressContentHolder for Dagger. get() calls the no-argument
 * constructor through newInstance, then passes a LogsManager from the stored provider to
 * BaseContentHolder_MembersInjector.injectLogsManager. The holder takes nothing through its
 * constructor, so the logger reaches it only through this member step.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class MtsCellCheckboxProgressContentHolder_Factory implements Factory<MtsCellCheckboxProgressContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public MtsCellCheckboxProgressContentHolder_Factory(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public MtsCellCheckboxProgressContentHolder get() {
    // The instance must exist before the logger can be injected into it, so construction comes
    // first.
    MtsCellCheckboxProgressContentHolder instance = newInstance();
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static MtsCellCheckboxProgressContentHolder_Factory create(
      Provider<LogsManager> logsManagerProvider) {
    return new MtsCellCheckboxProgressContentHolder_Factory(logsManagerProvider);
  }

  public static MtsCellCheckboxProgressContentHolder newInstance() {
    return new MtsCellCheckboxProgressContentHolder();
  }
}
