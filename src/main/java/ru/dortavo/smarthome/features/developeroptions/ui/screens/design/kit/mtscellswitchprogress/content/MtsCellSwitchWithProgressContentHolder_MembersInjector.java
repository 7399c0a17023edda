/*
 * Injects the LogsManager member into an already constructed
 * MtsCellSwitchWithProgressContentHolder by delegating to BaseContentHolder_MembersInjector. It
 * sets only this one dependency, matching what the holder's factory adds after calling the
 * no-argument constructor.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class MtsCellSwitchWithProgressContentHolder_MembersInjector implements MembersInjector<MtsCellSwitchWithProgressContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public MtsCellSwitchWithProgressContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<MtsCellSwitchWithProgressContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new MtsCellSwitchWithProgressContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(MtsCellSwitchWithProgressContentHolder instance) {
    // The provider is queried when injection runs, not when this injector is created.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
