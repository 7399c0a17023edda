/*
 * Writes the LogsManager into an existing PartnerListContentHolder through
 * BaseContentHolder_MembersInjector. PartnerListContentHolder_Factory.get runs the same step after
 * construction; this class does it for instances created some other way.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class PartnerListContentHolder_MembersInjector implements MembersInjector<PartnerListContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public PartnerListContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<PartnerListContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new PartnerListContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(PartnerListContentHolder instance) {
    // The provider is asked on every call, so repeated injection requests the logger again each
    // time.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
