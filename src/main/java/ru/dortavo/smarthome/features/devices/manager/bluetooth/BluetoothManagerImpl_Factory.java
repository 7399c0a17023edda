/*
 * Supplies BluetoothManagerImpl to Dagger by reading a Context provider and a Gson provider on
 * each get() and passing both values to the manager constructor, first the context and then the
 * Gson instance.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothManagerImpl_Factory implements Factory<BluetoothManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public BluetoothManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BluetoothManagerImpl get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static BluetoothManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new BluetoothManagerImpl_Factory(contextProvider, gsonProvider);
  }

  /**
   * Direct construction path used by get(); callers that already hold a Context and a Gson can
   * call it without any providers.
   */
  public static BluetoothManagerImpl newInstance(Context context, Gson gson) {
    return new BluetoothManagerImpl(context, gson);
  }
}
