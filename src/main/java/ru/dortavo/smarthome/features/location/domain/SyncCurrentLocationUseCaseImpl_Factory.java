/*
 * Supplies SyncCurrentLocationUseCaseImpl objects to the dependency-injection container, each
 * wrapping a LocationsRepository taken from a held provider. create wires the factory once, and
 * get builds a new use case per request.
 */
package ru.dortavo.smarthome.features.location.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncCurrentLocationUseCaseImpl_Factory implements Factory<SyncCurrentLocationUseCaseImpl> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  public SyncCurrentLocationUseCaseImpl_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  @Override
  public SyncCurrentLocationUseCaseImpl get() {
    // The repository is resolved on every get, so sharing between use cases depends on how the
    // provider is scoped.
    return newInstance(locationsRepositoryProvider.get());
  }

  public static SyncCurrentLocationUseCaseImpl_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider) {
    return new SyncCurrentLocationUseCaseImpl_Factory(locationsRepositoryProvider);
  }

  public static SyncCurrentLocationUseCaseImpl newInstance(
      LocationsRepository locationsRepository) {
    // Direct constructor path that skips the provider, for callers that already hold a
    // LocationsRepository.
    return new SyncCurrentLocationUseCaseImpl(locationsRepository);
  }
}
