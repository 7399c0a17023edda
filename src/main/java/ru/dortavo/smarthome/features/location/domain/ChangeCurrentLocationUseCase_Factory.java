/*
 * Supplies ChangeCurrentLocationUseCase objects to the dependency-injection container, each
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
public final class ChangeCurrentLocationUseCase_Factory implements Factory<ChangeCurrentLocationUseCase> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  public ChangeCurrentLocationUseCase_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  @Override
  public ChangeCurrentLocationUseCase get() {
    // The repository is resolved on every get. A scoped provider therefore lets several use cases
    // share one repository, while an unscoped one gives each its own.
    return newInstance(locationsRepositoryProvider.get());
  }

  public static ChangeCurrentLocationUseCase_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider) {
    return new ChangeCurrentLocationUseCase_Factory(locationsRepositoryProvider);
  }

  public static ChangeCurrentLocationUseCase newInstance(
      LocationsRepository locationsRepository) {
    // Direct constructor path that bypasses the provider, for example when a repository is already
    // at hand.
    return new ChangeCurrentLocationUseCase(locationsRepository);
  }
}
