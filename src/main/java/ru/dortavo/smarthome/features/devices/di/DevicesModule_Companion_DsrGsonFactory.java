/*
 * Provides a Gson instance through the module's dsrGson method. With no dependencies, create()
 * returns one shared factory.
 */
package ru.dortavo.smarthome.features.devices.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicesModule_Companion_DsrGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return dsrGson();
  }

  public static DevicesModule_Companion_DsrGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson dsrGson() {
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.dsrGson());
  }

  /**
   * This lazy holder builds the shared factory when create() first touches the class.
   */
  private static final class InstanceHolder {
    private static final DevicesModule_Companion_DsrGsonFactory INSTANCE = new DevicesModule_Companion_DsrGsonFactory();
  }
}
