/*
 * Exposes PushRepositoryImpl under the PushRepository type: get resolves the implementation from
 * its provider and passes it to the module's pushRepository method. The result is returned after a
 * null check. Code asking for PushRepository, such as the notification handler and token cleaner
 * factories here, takes that interface type and not the implementation.
 */
package ru.dortavo.smarthome.features.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.push.domain.PushRepository;
import ru.dortavo.smarthome.features.push.outer.PushRepositoryImpl;

public final class PushModule_PushRepositoryFactory implements Factory<PushRepository> {
  private final PushModule module;

  private final Provider<PushRepositoryImpl> implProvider;

  public PushModule_PushRepositoryFactory(PushModule module,
      Provider<PushRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushRepository get() {
    return pushRepository(module, implProvider.get());
  }

  public static PushModule_PushRepositoryFactory create(PushModule module,
      Provider<PushRepositoryImpl> implProvider) {
    return new PushModule_PushRepositoryFactory(module, implProvider);
  }

  public static PushRepository pushRepository(PushModule instance, PushRepositoryImpl impl) {
    // Fails with NullPointerException when the module returns null for the given implementation.
    return Preconditions.checkNotNullFromProvides(instance.pushRepository(impl));
  }
}
