/*
 * Provides the RouterQrCodeParser through the module's provideRouterQrCodeParser method. The
 * parser needs no inputs, so the factory is stateless and create() always returns the same
 * instance.
 */
package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeParser;

public final class DevicesModule_Companion_ProvideRouterQrCodeParserFactory implements Factory<RouterQrCodeParser> {
  @Override
  public RouterQrCodeParser get() {
    return provideRouterQrCodeParser();
  }

  public static DevicesModule_Companion_ProvideRouterQrCodeParserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RouterQrCodeParser provideRouterQrCodeParser() {
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.provideRouterQrCodeParser());
  }

  /**
   * The holder idiom builds that instance lazily and only once, relying on JVM class
   * initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final DevicesModule_Companion_ProvideRouterQrCodeParserFactory INSTANCE = new DevicesModule_Companion_ProvideRouterQrCodeParserFactory();
  }
}
