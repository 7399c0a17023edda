/*
 * Injects the one base-class field, the logs manager, into an existing
 * RouterInstructionContentHolder. It reads the stored provider once per injectMembers call,
 * performing the same step that RouterInstructionContentHolder_Factory.get applies after
 * construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class RouterInstructionContentHolder_MembersInjector implements MembersInjector<RouterInstructionContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public RouterInstructionContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<RouterInstructionContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new RouterInstructionContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(RouterInstructionContentHolder instance) {
    // The provider is asked again on every call, so injecting the same holder twice may replace
    // the field, depending on how the binding is scoped.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
