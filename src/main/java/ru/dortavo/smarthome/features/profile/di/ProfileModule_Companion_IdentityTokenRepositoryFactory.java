/*
 * Hands out an IdentityTokenRepository obtained from
 * ProfileModule.Companion.identityTokenRepository, with no inputs from the graph, and null-checks
 * the result before it is injected.
 */
package ru.dortavo.smarthome.features.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.sso.account.IdentityTokenRepository;

public final class ProfileModule_Companion_IdentityTokenRepositoryFactory implements Factory<IdentityTokenRepository> {
  @Override
  public IdentityTokenRepository get() {
    return identityTokenRepository();
  }

  public static ProfileModule_Companion_IdentityTokenRepositoryFactory create() {
    // Returns the one shared factory object; there are no providers to store, so a new instance
    // would add nothing.
    return InstanceHolder.INSTANCE;
  }

  public static IdentityTokenRepository identityTokenRepository() {
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.identityTokenRepository());
  }

  /**
   * Lazily holds the single factory object, which comes into being when this holder class is first
   * initialized.
   */
  private static final class InstanceHolder {
    private static final ProfileModule_Companion_IdentityTokenRepositoryFactory INSTANCE = new ProfileModule_Companion_IdentityTokenRepositoryFactory();
  }
}
