/*
 * Builds a DeviceImagePreloader from the DevicesApi its provider returns by calling
 * deviceImagePreloader on ImageModule's Kotlin companion object. No module instance is stored or
 * passed in.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader;
import ru.dortavo.smarthome.features.devices.DevicesApi;

public final class ImageModule_Companion_DeviceImagePreloaderFactory implements Factory<DeviceImagePreloader> {
  private final Provider<DevicesApi> devicesApiProvider;

  public ImageModule_Companion_DeviceImagePreloaderFactory(
      Provider<DevicesApi> devicesApiProvider) {
    this.devicesApiProvider = devicesApiProvider;
  }

  @Override
  public DeviceImagePreloader get() {
    return deviceImagePreloader(devicesApiProvider.get());
  }

  public static ImageModule_Companion_DeviceImagePreloaderFactory create(
      Provider<DevicesApi> devicesApiProvider) {
    return new ImageModule_Companion_DeviceImagePreloaderFactory(devicesApiProvider);
  }

  /**
   * Companion functions are reached through the static Companion field. The result is
   * null-checked, and a null throws a NullPointerException.
   */
  public static DeviceImagePreloader deviceImagePreloader(DevicesApi devicesApi) {
    return Preconditions.checkNotNullFromProvides(ImageModule.Companion.deviceImagePreloader(devicesApi));
  }
}
