/*
 * Creates RouterQrCodeParser objects, which take no dependencies; every get makes a new parser.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode;

import dagger.internal.Factory;

public final class RouterQrCodeParser_Factory implements Factory<RouterQrCodeParser> {
  @Override
  public RouterQrCodeParser get() {
    return newInstance();
  }

  public static RouterQrCodeParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RouterQrCodeParser newInstance() {
    return new RouterQrCodeParser();
  }

  /**
   * The JVM initializes INSTANCE once, on the first call to create, so all callers share one
   * factory.
   */
  private static final class InstanceHolder {
    private static final RouterQrCodeParser_Factory INSTANCE = new RouterQrCodeParser_Factory();
  }
}
