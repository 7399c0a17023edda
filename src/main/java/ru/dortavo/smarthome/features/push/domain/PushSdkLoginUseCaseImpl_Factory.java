/*
 * Builds PushSdkLoginUseCaseImpl for Dagger. The factory keeps two providers, and on each get it
 * pulls a PushSdk and an IdTokenValidator from them and passes both to newInstance, which calls
 * the constructor.
 */
package ru.dortavo.smarthome.features.push.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.telvolin.push.sdk.PushSdk;

public final class PushSdkLoginUseCaseImpl_Factory implements Factory<PushSdkLoginUseCaseImpl> {
  private final Provider<PushSdk> pushSdkProvider;

  private final Provider<IdTokenValidator> idTokenValidatorProvider;

  public PushSdkLoginUseCaseImpl_Factory(Provider<PushSdk> pushSdkProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider) {
    this.pushSdkProvider = pushSdkProvider;
    this.idTokenValidatorProvider = idTokenValidatorProvider;
  }

  @Override
  public PushSdkLoginUseCaseImpl get() {
    // Each call asks both providers again, so whether the two dependencies are shared or fresh
    // depends on how those providers are bound, not on this factory.
    return newInstance(pushSdkProvider.get(), idTokenValidatorProvider.get());
  }

  public static PushSdkLoginUseCaseImpl_Factory create(Provider<PushSdk> pushSdkProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider) {
    return new PushSdkLoginUseCaseImpl_Factory(pushSdkProvider, idTokenValidatorProvider);
  }

  public static PushSdkLoginUseCaseImpl newInstance(PushSdk pushSdk,
      IdTokenValidator idTokenValidator) {
    return new PushSdkLoginUseCaseImpl(pushSdk, idTokenValidator);
  }
}
