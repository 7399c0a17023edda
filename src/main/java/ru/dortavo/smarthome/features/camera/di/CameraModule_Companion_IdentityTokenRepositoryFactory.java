/*
 * Supplies IdentityTokenRepository by calling the parameterless
 * CameraModule.Companion.identityTokenRepository() on every get() and null-checking the result.
 */
package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.sso.account.IdentityTokenRepository;

/**
 * @see CameraModule
 */
public final class CameraModule_Companion_IdentityTokenRepositoryFactory implements Factory<IdentityTokenRepository> {
  @Override
  public IdentityTokenRepository get() {
    return identityTokenRepository();
  }

  public static CameraModule_Companion_IdentityTokenRepositoryFactory create() {
    // No providers are needed, so every create() returns the same shared factory.
    return InstanceHolder.INSTANCE;
  }

  public static IdentityTokenRepository identityTokenRepository() {
    // A NullPointerException here means the module produced no repository.
    return Preconditions.checkNotNullFromProvides(CameraModule.Companion.identityTokenRepository());
  }

  private static final class InstanceHolder {
    private static final CameraModule_Companion_IdentityTokenRepositoryFactory INSTANCE = new CameraModule_Companion_IdentityTokenRepositoryFactory();
  }
}
