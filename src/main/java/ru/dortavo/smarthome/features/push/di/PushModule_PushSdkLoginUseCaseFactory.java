/*
 * Builds the PushSdkLoginUseCase by handing a PushSdk and an IdTokenValidator, with the module, to
 * the module's pushSdkLoginUseCase. The PushSdk input is the type PushModule_ProvidePushSdkFactory
 * makes. The validator is the same type PushModule_ProvidePushSdkClientFactory also takes.
 * Construction stores the providers only.
 */
package ru.dortavo.smarthome.features.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.telvolin.push.sdk.PushSdk;
import ru.dortavo.smarthome.features.push.domain.PushSdkLoginUseCase;

public final class PushModule_PushSdkLoginUseCaseFactory implements Factory<PushSdkLoginUseCase> {
  private final PushModule module;

  private final Provider<PushSdk> pushSdkProvider;

  private final Provider<IdTokenValidator> idTokenValidatorProvider;

  public PushModule_PushSdkLoginUseCaseFactory(PushModule module,
      Provider<PushSdk> pushSdkProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider) {
    this.module = module;
    this.pushSdkProvider = pushSdkProvider;
    this.idTokenValidatorProvider = idTokenValidatorProvider;
  }

  @Override
  public PushSdkLoginUseCase get() {
    // Argument order means PushSdk is resolved before the validator; if resolving PushSdk fails,
    // the validator is never requested.
    return pushSdkLoginUseCase(module, pushSdkProvider.get(), idTokenValidatorProvider.get());
  }

  public static PushModule_PushSdkLoginUseCaseFactory create(PushModule module,
      Provider<PushSdk> pushSdkProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider) {
    return new PushModule_PushSdkLoginUseCaseFactory(module, pushSdkProvider, idTokenValidatorProvider);
  }

  public static PushSdkLoginUseCase pushSdkLoginUseCase(PushModule instance, PushSdk pushSdk,
      IdTokenValidator idTokenValidator) {
    // A null result raises NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.pushSdkLoginUseCase(pushSdk, idTokenValidator));
  }
}
