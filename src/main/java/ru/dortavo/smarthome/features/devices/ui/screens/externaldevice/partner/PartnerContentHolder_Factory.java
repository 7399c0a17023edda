/*
 * Builds a PartnerContentHolder in two ordered steps. get first takes a SyncPartnersUseCase and a
 * GetLinkedPartnersUseCase from their providers and passes them to the constructor through
 * newInstance. It then writes the LogsManager through BaseContentHolder_MembersInjector, so get
 * never returns a holder without its logger. The three providers are kept for the factory's
 * lifetime and asked again on every get call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.GetLinkedPartnersUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.SyncPartnersUseCase;

public final class PartnerContentHolder_Factory implements Factory<PartnerContentHolder> {
  /**
   * A provider is kept rather than a resolved use case, so each get call asks it again; whether
   * that yields a new or a shared object depends on the provider itself.
   */
  private final Provider<SyncPartnersUseCase> syncPartnersUseCaseProvider;

  private final Provider<GetLinkedPartnersUseCase> getLinkedPartnersUseCaseProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public PartnerContentHolder_Factory(
      Provider<SyncPartnersUseCase> syncPartnersUseCaseProvider,
      Provider<GetLinkedPartnersUseCase> getLinkedPartnersUseCaseProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.syncPartnersUseCaseProvider = syncPartnersUseCaseProvider;
    this.getLinkedPartnersUseCaseProvider = getLinkedPartnersUseCaseProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public PartnerContentHolder get() {
    // Construction has to come first, because the logger injection on the next line writes into an
    // instance that already exists.
    PartnerContentHolder instance = newInstance(syncPartnersUseCaseProvider.get(), getLinkedPartnersUseCaseProvider.get());
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static PartnerContentHolder_Factory create(
      Provider<SyncPartnersUseCase> syncPartnersUseCaseProvider,
      Provider<GetLinkedPartnersUseCase> getLinkedPartnersUseCaseProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new PartnerContentHolder_Factory(syncPartnersUseCaseProvider, getLinkedPartnersUseCaseProvider, logsManagerProvider);
  }

  /**
   * Only calls the constructor, so the holder it returns has no LogsManager; get supplies the
   * logger afterwards.
   */
  public static PartnerContentHolder newInstance(SyncPartnersUseCase syncPartnersUseCase,
      GetLinkedPartnersUseCase getLinkedPartnersUseCase) {
    return new PartnerContentHolder(syncPartnersUseCase, getLinkedPartnersUseCase);
  }
}
