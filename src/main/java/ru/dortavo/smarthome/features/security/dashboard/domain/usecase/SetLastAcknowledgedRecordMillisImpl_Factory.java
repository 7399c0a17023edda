/*
 * Supplies SetLastAcknowledgedRecordMillisImpl to Dagger from two providers: one for
 * LocationsRepository and one for LastAcknowledgedRecordMillisRepository. These are the same pair
 * that the getter's factory takes, so setter and getter can work on the same stored value when the
 * graph binds both providers to shared instances. get resolves both providers and constructs the
 * use case through newInstance.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.security.dashboard.domain.LastAcknowledgedRecordMillisRepository;

public final class SetLastAcknowledgedRecordMillisImpl_Factory implements Factory<SetLastAcknowledgedRecordMillisImpl> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<LastAcknowledgedRecordMillisRepository> repositoryProvider;

  public SetLastAcknowledgedRecordMillisImpl_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LastAcknowledgedRecordMillisRepository> repositoryProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetLastAcknowledgedRecordMillisImpl get() {
    // Locations is resolved before the repository, matching the constructor's parameter order.
    return newInstance(locationsRepositoryProvider.get(), repositoryProvider.get());
  }

  public static SetLastAcknowledgedRecordMillisImpl_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LastAcknowledgedRecordMillisRepository> repositoryProvider) {
    return new SetLastAcknowledgedRecordMillisImpl_Factory(locationsRepositoryProvider, repositoryProvider);
  }

  public static SetLastAcknowledgedRecordMillisImpl newInstance(
      LocationsRepository locationsRepository,
      LastAcknowledgedRecordMillisRepository repository) {
    return new SetLastAcknowledgedRecordMillisImpl(locationsRepository, repository);
  }
}
