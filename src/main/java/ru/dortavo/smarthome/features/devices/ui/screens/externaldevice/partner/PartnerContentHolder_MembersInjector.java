/*
 * Writes the LogsManager into a PartnerContentHolder that already exists, through
 * BaseContentHolder_MembersInjector. This is the same step PartnerContentHolder_Factory.get runs
 * after construction, here for instances that were created some other way.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class PartnerContentHolder_MembersInjector implements MembersInjector<PartnerContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public PartnerContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<PartnerContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new PartnerContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(PartnerContentHolder instance) {
    // The provider is asked on every injectMembers call, so injecting the same instance twice
    // requests the logger twice.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
