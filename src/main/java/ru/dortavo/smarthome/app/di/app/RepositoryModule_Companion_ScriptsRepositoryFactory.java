/*
 * Supplies a ScriptsRepository by calling RepositoryModule.Companion.scriptsRepository with the
 * ScriptsApi from its provider. Each get() repeats both steps.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.ScriptsApi;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;

public final class RepositoryModule_Companion_ScriptsRepositoryFactory implements Factory<ScriptsRepository> {
  /**
   * Kept unresolved so that no ScriptsApi is requested until a repository is.
   */
  private final Provider<ScriptsApi> scriptsApiProvider;

  public RepositoryModule_Companion_ScriptsRepositoryFactory(
      Provider<ScriptsApi> scriptsApiProvider) {
    this.scriptsApiProvider = scriptsApiProvider;
  }

  @Override
  public ScriptsRepository get() {
    return scriptsRepository(scriptsApiProvider.get());
  }

  public static RepositoryModule_Companion_ScriptsRepositoryFactory create(
      Provider<ScriptsApi> scriptsApiProvider) {
    return new RepositoryModule_Companion_ScriptsRepositoryFactory(scriptsApiProvider);
  }

  public static ScriptsRepository scriptsRepository(ScriptsApi scriptsApi) {
    // A null result from the companion is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.scriptsRepository(scriptsApi));
  }
}
