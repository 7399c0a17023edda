/*
 * Makes Android's NsdManager, the network service discovery service, injectable by passing the
 * injected Context to the module's nsdManager method. get() resolves the context on each call, and
 * create() wraps a provider.
 */
package ru.dortavo.smarthome.features.devices.di;

import android.content.Context;
import android.net.nsd.NsdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicesModule_Companion_NsdManagerFactory implements Factory<NsdManager> {
  private final Provider<Context> contextProvider;

  public DevicesModule_Companion_NsdManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NsdManager get() {
    return nsdManager(contextProvider.get());
  }

  public static DevicesModule_Companion_NsdManagerFactory create(
      Provider<Context> contextProvider) {
    return new DevicesModule_Companion_NsdManagerFactory(contextProvider);
  }

  public static NsdManager nsdManager(Context context) {
    // A null service from the module fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.nsdManager(context));
  }
}
