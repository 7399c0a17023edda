/*
 * Supplies CreateAndChangeLocationUseCase objects to the dependency-injection container, each
 * wrapping a LocationsRepository from a held provider. create wires the factory once, and get
 * builds a new use case per request.
 */
package ru.dortavo.smarthome.features.location.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAndChangeLocationUseCase_Factory implements Factory<CreateAndChangeLocationUseCase> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  public CreateAndChangeLocationUseCase_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  @Override
  public CreateAndChangeLocationUseCase get() {
    // The repository is resolved on every get, so whether use cases share one repository depends
    // on how the provider is scoped.
    return newInstance(locationsRepositoryProvider.get());
  }

  public static CreateAndChangeLocationUseCase_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider) {
    return new CreateAndChangeLocationUseCase_Factory(locationsRepositoryProvider);
  }

  public static CreateAndChangeLocationUseCase newInstance(
      LocationsRepository locationsRepository) {
    // Direct constructor path that skips the provider, useful when a LocationsRepository is
    // already available.
    return new CreateAndChangeLocationUseCase(locationsRepository);
  }
}
