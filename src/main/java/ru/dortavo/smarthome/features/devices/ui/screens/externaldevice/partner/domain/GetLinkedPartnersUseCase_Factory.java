/*
 * Builds a GetLinkedPartnersUseCase from a PartnerLinkRepository and a LocationsRepository, each
 * resolved from its provider when get is called. PartnerContentHolder takes a
 * GetLinkedPartnersUseCase as its second constructor argument, supplied through
 * PartnerContentHolder_Factory. The static create and newInstance methods give the same
 * construction from providers or from plain values.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class GetLinkedPartnersUseCase_Factory implements Factory<GetLinkedPartnersUseCase> {
  private final Provider<PartnerLinkRepository> partnerLinkRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  public GetLinkedPartnersUseCase_Factory(
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    this.partnerLinkRepositoryProvider = partnerLinkRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  @Override
  public GetLinkedPartnersUseCase get() {
    // No field injection follows, so the use case depends only on these two constructor arguments.
    // Each get call asks both providers again, in the order link repository first, then locations.
    return newInstance(partnerLinkRepositoryProvider.get(), locationsRepositoryProvider.get());
  }

  public static GetLinkedPartnersUseCase_Factory create(
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    return new GetLinkedPartnersUseCase_Factory(partnerLinkRepositoryProvider, locationsRepositoryProvider);
  }

  public static GetLinkedPartnersUseCase newInstance(
      PartnerLinkRepository partnerLinkRepository, LocationsRepository locationsRepository) {
    return new GetLinkedPartnersUseCase(partnerLinkRepository, locationsRepository);
  }
}
