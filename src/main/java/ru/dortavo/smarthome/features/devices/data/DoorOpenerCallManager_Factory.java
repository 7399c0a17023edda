/*
 * Builds a DoorOpenerCallManager from an Android Context, taken from its provider on each get()
 * call; newInstance is the plain constructor path.
 */
package ru.dortavo.smarthome.features.devices.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorOpenerCallManager_Factory implements Factory<DoorOpenerCallManager> {
  private final Provider<Context> contextProvider;

  public DoorOpenerCallManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DoorOpenerCallManager get() {
    // Which Context arrives here depends on how that provider is bound, not on this factory.
    return newInstance(contextProvider.get());
  }

  public static DoorOpenerCallManager_Factory create(Provider<Context> contextProvider) {
    return new DoorOpenerCallManager_Factory(contextProvider);
  }

  public static DoorOpenerCallManager newInstance(Context context) {
    return new DoorOpenerCallManager(context);
  }
}
