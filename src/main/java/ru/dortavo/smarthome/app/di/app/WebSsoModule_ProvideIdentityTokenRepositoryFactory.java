/*
 * Supplies an IdentityTokenRepository through an instance method of the WebSsoModule passed to
 * create or to the constructor, with a null check on what that method returns.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.sso.account.IdentityTokenRepository;

public final class WebSsoModule_ProvideIdentityTokenRepositoryFactory implements Factory<IdentityTokenRepository> {
  private final WebSsoModule module;

  public WebSsoModule_ProvideIdentityTokenRepositoryFactory(WebSsoModule module) {
    this.module = module;
  }

  /**
   * Needs no input beyond the stored module. Every call goes back to
   * provideIdentityTokenRepository, so whether one repository is reused depends on the module.
   */
  @Override
  public IdentityTokenRepository get() {
    return provideIdentityTokenRepository(module);
  }

  public static WebSsoModule_ProvideIdentityTokenRepositoryFactory create(WebSsoModule module) {
    return new WebSsoModule_ProvideIdentityTokenRepositoryFactory(module);
  }

  public static IdentityTokenRepository provideIdentityTokenRepository(WebSsoModule instance) {
    // A null return becomes a NullPointerException instead of being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideIdentityTokenRepository());
  }
}
