/*
 * Builds SetScriptActionSwitchesImpl from the GetScript use case and a ScriptsRepository;
 * GetScriptActionSwitchesImpl takes the same GetScript dependency. get() resolves the two
 * providers on every call, and newInstance calls the constructor.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;

public final class SetScriptActionSwitchesImpl_Factory implements Factory<SetScriptActionSwitchesImpl> {
  private final Provider<GetScript> getScriptProvider;

  private final Provider<ScriptsRepository> scriptsRepositoryProvider;

  public SetScriptActionSwitchesImpl_Factory(Provider<GetScript> getScriptProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider) {
    this.getScriptProvider = getScriptProvider;
    this.scriptsRepositoryProvider = scriptsRepositoryProvider;
  }

  @Override
  public SetScriptActionSwitchesImpl get() {
    // GetScript is resolved before ScriptsRepository, and a new SetScriptActionSwitchesImpl is
    // returned each time.
    return newInstance(getScriptProvider.get(), scriptsRepositoryProvider.get());
  }

  public static SetScriptActionSwitchesImpl_Factory create(Provider<GetScript> getScriptProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider) {
    return new SetScriptActionSwitchesImpl_Factory(getScriptProvider, scriptsRepositoryProvider);
  }

  public static SetScriptActionSwitchesImpl newInstance(GetScript getScript,
      ScriptsRepository scriptsRepository) {
    return new SetScriptActionSwitchesImpl(getScript, scriptsRepository);
  }
}
