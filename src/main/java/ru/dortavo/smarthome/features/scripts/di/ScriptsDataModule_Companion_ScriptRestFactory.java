/*
 * Supplies the ScriptRest binding. get() takes the Retrofit instance from its provider and passes
 * it to ScriptsDataModule.Companion.scriptRest, whose result is null-checked before being
 * returned.
 */
package ru.dortavo.smarthome.features.scripts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.scripts.data.remote.ScriptRest;

public final class ScriptsDataModule_Companion_ScriptRestFactory implements Factory<ScriptRest> {
  private final Provider<Retrofit> retrofitProvider;

  public ScriptsDataModule_Companion_ScriptRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves Retrofit and calls the companion method on every call. No ScriptRest is kept in this
   * class.
   */
  @Override
  public ScriptRest get() {
    return scriptRest(retrofitProvider.get());
  }

  public static ScriptsDataModule_Companion_ScriptRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ScriptsDataModule_Companion_ScriptRestFactory(retrofitProvider);
  }

  public static ScriptRest scriptRest(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ScriptsDataModule.Companion.scriptRest(retrofit));
  }
}
