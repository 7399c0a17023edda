/*
 * Creates WifiConnectionManagerImpl from an Android Context, the WifiManager and
 * ConnectivityManager system services, and the app's NetworkStatusProvider, all passed to its
 * constructor. Nothing is injected after construction, so unlike the view model factories here
 * there is no second step. Providers are stored unresolved and queried only when get() runs.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.network.NetworkStatusProvider;

public final class WifiConnectionManagerImpl_Factory implements Factory<WifiConnectionManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Holds a provider of NetworkStatusProvider; because the field name has no extra Provider
   * suffix, networkStatusProvider.get() yields the NetworkStatusProvider itself.
   */
  private final Provider<NetworkStatusProvider> networkStatusProvider;

  public WifiConnectionManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    this.contextProvider = contextProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public WifiConnectionManagerImpl get() {
    return newInstance(contextProvider.get(), wifiManagerProvider.get(), connectivityManagerProvider.get(), networkStatusProvider.get());
  }

  public static WifiConnectionManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider) {
    return new WifiConnectionManagerImpl_Factory(contextProvider, wifiManagerProvider, connectivityManagerProvider, networkStatusProvider);
  }

  /**
   * The only place the constructor is called; get() supplies the four values in this same order.
   */
  public static WifiConnectionManagerImpl newInstance(Context context, WifiManager wifiManager,
      ConnectivityManager connectivityManager, NetworkStatusProvider networkStatusProvider) {
    return new WifiConnectionManagerImpl(context, wifiManager, connectivityManager, networkStatusProvider);
  }
}
