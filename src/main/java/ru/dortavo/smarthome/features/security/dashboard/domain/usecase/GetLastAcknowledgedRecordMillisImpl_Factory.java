/*
 * Supplies GetLastAcknowledgedRecordMillisImpl to Dagger from two providers, one for
 * LocationsRepository and one for LastAcknowledgedRecordMillisRepository. get resolves both and
 * passes them through newInstance to the constructor. create and the constructor only store the
 * providers, so nothing is resolved until get is called.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.security.dashboard.domain.LastAcknowledgedRecordMillisRepository;

public final class GetLastAcknowledgedRecordMillisImpl_Factory implements Factory<GetLastAcknowledgedRecordMillisImpl> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<LastAcknowledgedRecordMillisRepository> repositoryProvider;

  public GetLastAcknowledgedRecordMillisImpl_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LastAcknowledgedRecordMillisRepository> repositoryProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLastAcknowledgedRecordMillisImpl get() {
    // Providers are queried in constructor argument order, locations first, so on every call their
    // get methods run in that order.
    return newInstance(locationsRepositoryProvider.get(), repositoryProvider.get());
  }

  public static GetLastAcknowledgedRecordMillisImpl_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LastAcknowledgedRecordMillisRepository> repositoryProvider) {
    return new GetLastAcknowledgedRecordMillisImpl_Factory(locationsRepositoryProvider, repositoryProvider);
  }

  public static GetLastAcknowledgedRecordMillisImpl newInstance(
      LocationsRepository locationsRepository,
      LastAcknowledgedRecordMillisRepository repository) {
    return new GetLastAcknowledgedRecordMillisImpl(locationsRepository, repository);
  }
}
