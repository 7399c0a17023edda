/*
 * Dagger Factory for IdTokenRepository that needs only the PushModule instance: get() calls the
 * module's idTokenRepository() each time and rejects a null result with a NullPointerException.
 */
package ru.dortavo.smarthome.features.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.sso.account.IdTokenRepository;

public final class PushModule_IdTokenRepositoryFactory implements Factory<IdTokenRepository> {
  private final PushModule module;

  public PushModule_IdTokenRepositoryFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public IdTokenRepository get() {
    return idTokenRepository(module);
  }

  /**
   * Just wraps the module, since there are no provider inputs to store.
   */
  public static PushModule_IdTokenRepositoryFactory create(PushModule module) {
    return new PushModule_IdTokenRepositoryFactory(module);
  }

  public static IdTokenRepository idTokenRepository(PushModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.idTokenRepository());
  }
}
