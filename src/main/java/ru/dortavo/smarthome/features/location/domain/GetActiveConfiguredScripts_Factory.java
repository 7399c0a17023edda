/*
 * Supplies GetActiveConfiguredScripts objects to the dependency-injection container. Its only
 * dependency is the ScriptsRepository from the scripts feature rather than a location repository,
 * held behind a provider. create wires the factory once, and get builds a new instance per
 * request.
 */
package ru.dortavo.smarthome.features.location.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetActiveConfiguredScripts_Factory implements Factory<GetActiveConfiguredScripts> {
  private final Provider<ScriptsRepository> scriptsRepositoryProvider;

  public GetActiveConfiguredScripts_Factory(
      Provider<ScriptsRepository> scriptsRepositoryProvider) {
    this.scriptsRepositoryProvider = scriptsRepositoryProvider;
  }

  @Override
  public GetActiveConfiguredScripts get() {
    // The ScriptsRepository is resolved on each get; whether instances share one repository
    // depends on the provider's scope.
    return newInstance(scriptsRepositoryProvider.get());
  }

  public static GetActiveConfiguredScripts_Factory create(
      Provider<ScriptsRepository> scriptsRepositoryProvider) {
    return new GetActiveConfiguredScripts_Factory(scriptsRepositoryProvider);
  }

  public static GetActiveConfiguredScripts newInstance(ScriptsRepository scriptsRepository) {
    // Direct constructor path that bypasses the provider, for callers that already hold a
    // ScriptsRepository.
    return new GetActiveConfiguredScripts(scriptsRepository);
  }
}
