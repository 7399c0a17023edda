/*
 * Supplies HumidifierControlAnalyticsEventsMapper through Dagger's Factory interface. The mapper
 * needs no providers, so one shared factory object serves every caller, while get() builds a new
 * mapper on each call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control;

import dagger.internal.Factory;

public final class HumidifierControlAnalyticsEventsMapper_Factory implements Factory<HumidifierControlAnalyticsEventsMapper> {
  @Override
  public HumidifierControlAnalyticsEventsMapper get() {
    return newInstance();
  }

  public static HumidifierControlAnalyticsEventsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HumidifierControlAnalyticsEventsMapper newInstance() {
    return new HumidifierControlAnalyticsEventsMapper();
  }

  /**
   * Holder class whose INSTANCE is created when InstanceHolder is first touched, which is the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final HumidifierControlAnalyticsEventsMapper_Factory INSTANCE = new HumidifierControlAnalyticsEventsMapper_Factory();
  }
}
