/*
 * Fills in the logs manager on a ChooseLocationContentHolder that already exists, without touching
 * its constructor arguments. Each injectMembers call asks the provider for a value and hands it to
 * the BaseContentHolder injector. This is the same step that
 * ChooseLocationContentHolder_Factory.get() runs right after construction.
 */
package ru.dortavo.smarthome.features.location.screens.choose;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class ChooseLocationContentHolder_MembersInjector implements MembersInjector<ChooseLocationContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public ChooseLocationContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ChooseLocationContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new ChooseLocationContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(ChooseLocationContentHolder instance) {
    // The provider is read on every call, so two injected holders share a logger only if the
    // provider returns the same one.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
