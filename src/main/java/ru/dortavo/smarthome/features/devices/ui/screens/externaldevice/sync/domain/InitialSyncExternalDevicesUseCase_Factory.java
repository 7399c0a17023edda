/*
 * Supplies InitialSyncExternalDevicesUseCase instances to Dagger from providers for the partner
 * link and locations repositories. get resolves both and passes them through newInstance to the
 * constructor. create is the static entry point that wraps the providers.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class InitialSyncExternalDevicesUseCase_Factory implements Factory<InitialSyncExternalDevicesUseCase> {
  private final Provider<PartnerLinkRepository> partnerLinkRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  public InitialSyncExternalDevicesUseCase_Factory(
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    this.partnerLinkRepositoryProvider = partnerLinkRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  @Override
  public InitialSyncExternalDevicesUseCase get() {
    // Nothing is cached, so two calls give two distinct use case objects. Those objects may still
    // share repositories if the providers return the same ones.
    return newInstance(partnerLinkRepositoryProvider.get(), locationsRepositoryProvider.get());
  }

  public static InitialSyncExternalDevicesUseCase_Factory create(
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    return new InitialSyncExternalDevicesUseCase_Factory(partnerLinkRepositoryProvider, locationsRepositoryProvider);
  }

  /**
   * Takes ready repositories and skips the providers, for callers that already hold them.
   */
  public static InitialSyncExternalDevicesUseCase newInstance(
      PartnerLinkRepository partnerLinkRepository, LocationsRepository locationsRepository) {
    return new InitialSyncExternalDevicesUseCase(partnerLinkRepository, locationsRepository);
  }
}
