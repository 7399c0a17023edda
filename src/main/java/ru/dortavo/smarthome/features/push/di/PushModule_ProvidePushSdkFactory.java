/*
 * Turns a PushSdkClient into a PushSdk by passing it to the module's providePushSdk, so this
 * binding depends on the PushSdkClient type that PushModule_ProvidePushSdkClientFactory makes. get
 * resolves the client provider on every call and returns the module's result after a null check.
 */
package ru.dortavo.smarthome.features.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.sdk.PushSdk;
import ru.telvolin.push.sdk.PushSdkClient;

public final class PushModule_ProvidePushSdkFactory implements Factory<PushSdk> {
  private final PushModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  public PushModule_ProvidePushSdkFactory(PushModule module,
      Provider<PushSdkClient> pushSdkClientProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
  }

  @Override
  public PushSdk get() {
    return providePushSdk(module, pushSdkClientProvider.get());
  }

  public static PushModule_ProvidePushSdkFactory create(PushModule module,
      Provider<PushSdkClient> pushSdkClientProvider) {
    return new PushModule_ProvidePushSdkFactory(module, pushSdkClientProvider);
  }

  public static PushSdk providePushSdk(PushModule instance, PushSdkClient pushSdkClient) {
    // A null from providePushSdk raises NullPointerException here rather than being handed on to
    // code that asks for PushSdk.
    return Preconditions.checkNotNullFromProvides(instance.providePushSdk(pushSdkClient));
  }
}
