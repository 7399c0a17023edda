/*
 * Supplies a Gson object through the module's gson method, separate from the dsrGson factory,
 * which also yields Gson. create() hands back a single stateless factory instance.
 */
package ru.dortavo.smarthome.features.devices.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicesModule_Companion_GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return gson();
  }

  public static DevicesModule_Companion_GsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson gson() {
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.gson());
  }

  /**
   * This instance is initialized once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DevicesModule_Companion_GsonFactory INSTANCE = new DevicesModule_Companion_GsonFactory();
  }
}
