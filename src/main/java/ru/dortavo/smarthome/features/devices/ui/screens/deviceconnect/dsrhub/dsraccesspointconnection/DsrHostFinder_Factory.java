/*
 * Creates a DsrHostFinder from an NsdManager, Android's network service discovery service; there
 * is no member injection, so the constructor argument is all this factory gives it.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection;

import android.net.nsd.NsdManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DsrHostFinder_Factory implements Factory<DsrHostFinder> {
  private final Provider<NsdManager> nsdManagerProvider;

  public DsrHostFinder_Factory(Provider<NsdManager> nsdManagerProvider) {
    this.nsdManagerProvider = nsdManagerProvider;
  }

  @Override
  public DsrHostFinder get() {
    // The NsdManager is fetched from its provider on every call, and each call constructs a new
    // finder.
    return newInstance(nsdManagerProvider.get());
  }

  public static DsrHostFinder_Factory create(Provider<NsdManager> nsdManagerProvider) {
    return new DsrHostFinder_Factory(nsdManagerProvider);
  }

  public static DsrHostFinder newInstance(NsdManager nsdManager) {
    return new DsrHostFinder(nsdManager);
  }
}
