/*
 * Supplies an IdentityTokenRepository by calling AuthModule.Companion.identityTokenRepository,
 * which takes no inputs, so the factory has no fields and one shared instance serves every caller
 * of create().
 */
package ru.dortavo.smarthome.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.telvolin.sso.account.IdentityTokenRepository;

/**
 * Provides IdentityTokenRepository through AuthModule.Companion.identityTokenRepository; a fresh call on every get().
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class AuthModule_Companion_IdentityTokenRepositoryFactory implements Factory<IdentityTokenRepository> {
  @Override
  public IdentityTokenRepository get() {
    return identityTokenRepository();
  }

  public static AuthModule_Companion_IdentityTokenRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // The JVM builds INSTANCE the first time create() touches this class, once, during class
  // initialization, with no explicit locking here.
  private static final class InstanceHolder {
    private static final AuthModule_Companion_IdentityTokenRepositoryFactory INSTANCE = new AuthModule_Companion_IdentityTokenRepositoryFactory();
  }

  public static IdentityTokenRepository identityTokenRepository() {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.identityTokenRepository());
  }
}
