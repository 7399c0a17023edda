/*
 * Creates MtsCellSwitchWithProgressContentHolder for Dagger. newInstance calls the no-argument
 * constructor, and get() follows it by injecting a LogsManager through
 * BaseContentHolder_MembersInjector. It mirrors the checkbox content holder factory and differs
 * only in the holder type it builds.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class MtsCellSwitchWithProgressContentHolder_Factory implements Factory<MtsCellSwitchWithProgressContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public MtsCellSwitchWithProgressContentHolder_Factory(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public MtsCellSwitchWithProgressContentHolder get() {
    MtsCellSwitchWithProgressContentHolder instance = newInstance();
    // The LogsManager arrives only through this member step, since the holder's constructor takes
    // no arguments.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static MtsCellSwitchWithProgressContentHolder_Factory create(
      Provider<LogsManager> logsManagerProvider) {
    return new MtsCellSwitchWithProgressContentHolder_Factory(logsManagerProvider);
  }

  public static MtsCellSwitchWithProgressContentHolder newInstance() {
    return new MtsCellSwitchWithProgressContentHolder();
  }
}
