/*
 * Builds BluetoothConnectManagerImpl instances for Dagger from a single Context provider. It reads
 * the provider afresh on every get() and passes its value to the manager constructor.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothConnectManagerImpl_Factory implements Factory<BluetoothConnectManagerImpl> {
  private final Provider<Context> appContextProvider;

  public BluetoothConnectManagerImpl_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BluetoothConnectManagerImpl get() {
    // No instance is kept, so each call constructs a separate manager.
    return newInstance(appContextProvider.get());
  }

  public static BluetoothConnectManagerImpl_Factory create(
      Provider<Context> appContextProvider) {
    return new BluetoothConnectManagerImpl_Factory(appContextProvider);
  }

  public static BluetoothConnectManagerImpl newInstance(Context appContext) {
    return new BluetoothConnectManagerImpl(appContext);
  }
}
