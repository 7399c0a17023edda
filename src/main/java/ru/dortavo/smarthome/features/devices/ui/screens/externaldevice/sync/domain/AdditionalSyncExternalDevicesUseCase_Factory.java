/*
 * Builds AdditionalSyncExternalDevicesUseCase objects for Dagger from two providers: one for the
 * partner link repository and one for the locations repository. create wraps the providers without
 * resolving them. get pulls one value from each provider and hands both to newInstance, which
 * calls the constructor directly.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class AdditionalSyncExternalDevicesUseCase_Factory implements Factory<AdditionalSyncExternalDevicesUseCase> {
  private final Provider<PartnerLinkRepository> partnerLinkRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  public AdditionalSyncExternalDevicesUseCase_Factory(
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    this.partnerLinkRepositoryProvider = partnerLinkRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  @Override
  public AdditionalSyncExternalDevicesUseCase get() {
    // Each call asks both providers again and builds a fresh use case. Whether the repositories
    // are shared across calls depends on the providers. Java evaluates arguments left to right, so
    // the partner link provider is queried first.
    return newInstance(partnerLinkRepositoryProvider.get(), locationsRepositoryProvider.get());
  }

  public static AdditionalSyncExternalDevicesUseCase_Factory create(
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    return new AdditionalSyncExternalDevicesUseCase_Factory(partnerLinkRepositoryProvider, locationsRepositoryProvider);
  }

  public static AdditionalSyncExternalDevicesUseCase newInstance(
      PartnerLinkRepository partnerLinkRepository, LocationsRepository locationsRepository) {
    return new AdditionalSyncExternalDevicesUseCase(partnerLinkRepository, locationsRepository);
  }
}
