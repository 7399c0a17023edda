/*
 * Builds a SyncPartnersUseCase from the same two repository types as GetLinkedPartnersUseCase, a
 * PartnerLinkRepository and a LocationsRepository, taken from their providers when get is called.
 * PartnerContentHolder takes the result as its first constructor argument, supplied through
 * PartnerContentHolder_Factory.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class SyncPartnersUseCase_Factory implements Factory<SyncPartnersUseCase> {
  private final Provider<PartnerLinkRepository> partnerLinkRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  public SyncPartnersUseCase_Factory(
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    this.partnerLinkRepositoryProvider = partnerLinkRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  @Override
  public SyncPartnersUseCase get() {
    // The repositories are passed in constructor order, link repository then locations. Each get
    // call asks both providers again, and whether the two use cases share repository objects
    // depends on those providers.
    return newInstance(partnerLinkRepositoryProvider.get(), locationsRepositoryProvider.get());
  }

  public static SyncPartnersUseCase_Factory create(
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    return new SyncPartnersUseCase_Factory(partnerLinkRepositoryProvider, locationsRepositoryProvider);
  }

  public static SyncPartnersUseCase newInstance(PartnerLinkRepository partnerLinkRepository,
      LocationsRepository locationsRepository) {
    return new SyncPartnersUseCase(partnerLinkRepository, locationsRepository);
  }
}
