/*
 * Builds PushSdkLogoutUseCase from a PushSdk via the module's pushSdkLogoutUseCase. Unlike the
 * login factory it takes no IdTokenValidator, so get resolves only the PushSdk provider before
 * calling the module.
 */
package ru.dortavo.smarthome.features.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.sdk.PushSdk;
import ru.dortavo.smarthome.features.push.domain.PushSdkLogoutUseCase;

public final class PushModule_PushSdkLogoutUseCaseFactory implements Factory<PushSdkLogoutUseCase> {
  private final PushModule module;

  private final Provider<PushSdk> pushSdkProvider;

  public PushModule_PushSdkLogoutUseCaseFactory(PushModule module,
      Provider<PushSdk> pushSdkProvider) {
    this.module = module;
    this.pushSdkProvider = pushSdkProvider;
  }

  @Override
  public PushSdkLogoutUseCase get() {
    return pushSdkLogoutUseCase(module, pushSdkProvider.get());
  }

  public static PushModule_PushSdkLogoutUseCaseFactory create(PushModule module,
      Provider<PushSdk> pushSdkProvider) {
    return new PushModule_PushSdkLogoutUseCaseFactory(module, pushSdkProvider);
  }

  public static PushSdkLogoutUseCase pushSdkLogoutUseCase(PushModule instance,
      PushSdk pushSdk) {
    // NullPointerException is thrown if the module returns null, keeping null out of the graph.
    return Preconditions.checkNotNullFromProvides(instance.pushSdkLogoutUseCase(pushSdk));
  }
}
