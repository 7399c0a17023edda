/*
 * Produces GetScriptImpl objects wired to a LocationsRepository and a ScriptsRepository. The
 * static create() builds the factory from two providers. Each get() reads both providers and
 * forwards the results to newInstance.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;

public final class GetScriptImpl_Factory implements Factory<GetScriptImpl> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<ScriptsRepository> scriptsRepositoryProvider;

  public GetScriptImpl_Factory(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.scriptsRepositoryProvider = scriptsRepositoryProvider;
  }

  @Override
  public GetScriptImpl get() {
    // Nothing is cached here, so each call builds a separate GetScriptImpl. Whether the
    // repositories themselves are shared depends on how their providers are bound.
    return newInstance(locationsRepositoryProvider.get(), scriptsRepositoryProvider.get());
  }

  public static GetScriptImpl_Factory create(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider) {
    return new GetScriptImpl_Factory(locationsRepositoryProvider, scriptsRepositoryProvider);
  }

  public static GetScriptImpl newInstance(LocationsRepository locationsRepository,
      ScriptsRepository scriptsRepository) {
    return new GetScriptImpl(locationsRepository, scriptsRepository);
  }
}
