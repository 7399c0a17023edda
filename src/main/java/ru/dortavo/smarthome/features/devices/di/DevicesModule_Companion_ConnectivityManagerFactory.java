/*
 * Makes Android's ConnectivityManager injectable by passing the Context from the stored provider
 * to the module's connectivityManager method. create() wraps a provider, and connectivityManager
 * can also be called directly with a Context.
 */
package ru.dortavo.smarthome.features.devices.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicesModule_Companion_ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  public DevicesModule_Companion_ConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return connectivityManager(contextProvider.get());
  }

  public static DevicesModule_Companion_ConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new DevicesModule_Companion_ConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager connectivityManager(Context context) {
    // If the module returns null for the system service, checkNotNullFromProvides throws
    // NullPointerException rather than injecting null.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.connectivityManager(context));
  }
}
