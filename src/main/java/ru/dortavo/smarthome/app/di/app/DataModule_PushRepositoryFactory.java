/*
 * Supplies a PushRepository by passing a PushApi to DataModule's pushRepository. It follows the
 * same lazy pattern as the other PushApi-based factories: PushApi is resolved on each get call and
 * nothing is cached.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.push.PushApi;
import ru.dortavo.smarthome.features.push.domain.PushRepository;

public final class DataModule_PushRepositoryFactory implements Factory<PushRepository> {
  private final DataModule module;

  private final Provider<PushApi> pushApiProvider;

  public DataModule_PushRepositoryFactory(DataModule module, Provider<PushApi> pushApiProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public PushRepository get() {
    // PushApi is fetched at request time, so building this factory does not touch the push layer.
    return pushRepository(module, pushApiProvider.get());
  }

  public static DataModule_PushRepositoryFactory create(DataModule module,
      Provider<PushApi> pushApiProvider) {
    return new DataModule_PushRepositoryFactory(module, pushApiProvider);
  }

  public static PushRepository pushRepository(DataModule instance, PushApi pushApi) {
    // Raises NullPointerException if the module returns a null repository.
    return Preconditions.checkNotNullFromProvides(instance.pushRepository(pushApi));
  }
}
