/*
 * Supplies an IdTokenRepository by calling provideIdTokenRepository on a WebSsoModule instance
 * held by the factory, and fails on a null result.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.sso.account.IdTokenRepository;

public final class WebSsoModule_ProvideIdTokenRepositoryFactory implements Factory<IdTokenRepository> {
  /**
   * This is an instance, not a companion, so the module object must be created and passed in
   * before any repository can be provided.
   */
  private final WebSsoModule module;

  public WebSsoModule_ProvideIdTokenRepositoryFactory(WebSsoModule module) {
    this.module = module;
  }

  @Override
  public IdTokenRepository get() {
    return provideIdTokenRepository(module);
  }

  public static WebSsoModule_ProvideIdTokenRepositoryFactory create(WebSsoModule module) {
    return new WebSsoModule_ProvideIdTokenRepositoryFactory(module);
  }

  public static IdTokenRepository provideIdTokenRepository(WebSsoModule instance) {
    // Each call asks the module again, and a null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIdTokenRepository());
  }
}
