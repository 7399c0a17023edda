/*
 * Supplies the Android WifiManager by taking a Context from its provider and passing it to
 * DevicesModule.Companion.wifiManager. The static wifiManager method does that call, so it can be
 * used without a factory instance.
 */
package ru.dortavo.smarthome.features.devices.di;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicesModule_Companion_WifiManagerFactory implements Factory<WifiManager> {
  private final Provider<Context> contextProvider;

  public DevicesModule_Companion_WifiManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    return wifiManager(contextProvider.get());
  }

  public static DevicesModule_Companion_WifiManagerFactory create(
      Provider<Context> contextProvider) {
    return new DevicesModule_Companion_WifiManagerFactory(contextProvider);
  }

  public static WifiManager wifiManager(Context context) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // injection.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.wifiManager(context));
  }
}
