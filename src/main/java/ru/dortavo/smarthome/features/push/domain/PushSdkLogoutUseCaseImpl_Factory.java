/*
 * Supplies PushSdkLogoutUseCaseImpl to Dagger by reading one PushSdk from its provider on each get
 * and handing it to the constructor through newInstance.
 */
package ru.dortavo.smarthome.features.push.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.push.sdk.PushSdk;

public final class PushSdkLogoutUseCaseImpl_Factory implements Factory<PushSdkLogoutUseCaseImpl> {
  private final Provider<PushSdk> pushSdkProvider;

  public PushSdkLogoutUseCaseImpl_Factory(Provider<PushSdk> pushSdkProvider) {
    this.pushSdkProvider = pushSdkProvider;
  }

  @Override
  public PushSdkLogoutUseCaseImpl get() {
    // A new use case object is built on every call; only the PushSdk may be shared, depending on
    // its provider's binding.
    return newInstance(pushSdkProvider.get());
  }

  public static PushSdkLogoutUseCaseImpl_Factory create(Provider<PushSdk> pushSdkProvider) {
    return new PushSdkLogoutUseCaseImpl_Factory(pushSdkProvider);
  }

  public static PushSdkLogoutUseCaseImpl newInstance(PushSdk pushSdk) {
    return new PushSdkLogoutUseCaseImpl(pushSdk);
  }
}
